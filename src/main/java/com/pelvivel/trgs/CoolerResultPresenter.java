/*
 * Hands the result screen's activity to MediaSizes.save when loadFileSizes is called; the
 * presenter keeps no state beyond its view.
 */
package com.pelvivel.trgs;

/**
 * Reads what the CPU cooler's result screen shows: the sizes of the files on storage.
 */
public class CoolerResultPresenter extends Presenter {
    private final ICoolerResultView view;

    public CoolerResultPresenter(ICoolerResultView view) {
        this.view = view;
    }

    public void loadFileSizes() {
        MediaSizes.save(view.getActivity());
    }
}
