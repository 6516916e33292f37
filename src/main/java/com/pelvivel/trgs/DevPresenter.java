/*
 * Only keeps its DevActivity and adds no methods to Presenter.
 */
package com.pelvivel.trgs;

/**
 * The developer screen's presenter: the screen builds its actions itself.
 */
public class DevPresenter extends Presenter {
    private final DevActivity view;

    public DevPresenter(DevActivity view) {
        this.view = view;
    }
}
