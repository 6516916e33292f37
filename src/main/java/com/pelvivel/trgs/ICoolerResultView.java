/*
 * CoolerResultPresenter needs only the activity, which it passes to MediaSizes.save.
 */
package com.pelvivel.trgs;

import android.app.Activity;

/**
 * The CPU cooler's result screen, as its presenter sees it.
 */
public interface ICoolerResultView {
    Activity getActivity();
}
