/*
 * Subclass of the materialish ProgressWheel that calls spin() in its constructor, so every
 * inflated wheel spins immediately.
 */
package com.pelvivel.trgs.layout_pro;

import android.content.Context;
import android.util.AttributeSet;

/** The screens' busy wheel: the served materialish wheel, spinning from the start. */
public class ProgressWheel extends com.pnikosis.materialishprogress.ProgressWheel {

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin();
    }
}
