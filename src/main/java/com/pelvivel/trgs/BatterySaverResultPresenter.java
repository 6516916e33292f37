/*
 * A thin presenter: each method passes straight through to MediaSizes or ToolUsage, and the view
 * supplies only the activity.
 */
package com.pelvivel.trgs;

/**
 * Reads what the battery saver's result screen shows, the sizes of the files on storage, and
 * records the use of the tool that the screen opens.
 */
public class BatterySaverResultPresenter extends Presenter {
    private final BatterySaverResultView view;

    public BatterySaverResultPresenter(BatterySaverResultView view) {
        this.view = view;
    }

    public void loadData() {
        // The view's activity is the context that MediaSizes receives.
        MediaSizes.save(view.getActivity());
    }

    /** Records a use of the tool numbered type (see ToolUsage). */
    public void saveUsage(int type) {
        ToolUsage.record(type);
    }
}
