/*
 * Implemented by the screen; BoosterResultPresenter reads its activity's intent and calls one of
 * the two setters.
 */
package com.pelvivel.trgs;

import android.app.Activity;

/**
 * The memory booster's result screen: the released memory shows as a size in MB or as a text.
 */
public interface BoosterResultView {
    Activity getActivity();

    void setReleasedSize(double size);

    void setReleasedText(String str);
}
