/*
 * Binds the cooler activity's views to its fields and links the action button to onViewClicked.
 * unbind undoes this. The constructor must run on the UI thread before the activity touches any
 * bound field. Utils.findRequiredView throws when an id is missing from the layout, so a layout
 * without one of these ids fails at bind time and not later.
 */
package com.pelvivel.trgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class GeekCCCoolerActivity_ViewBinding implements Unbinder {
    private GeekCCCoolerActivity target;

    /**
     * The action button is kept here only so that unbind can remove its click listener.
     */
    private View coolerDownView;

    @UiThread
    public GeekCCCoolerActivity_ViewBinding(final GeekCCCoolerActivity target, View source) {
        this.target = target;

        View view;
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.tvCoolerRotia = Utils.findRequiredViewAsType(source, R.id.o0, "field 'tvCoolerRotia'", TextView.class);
        target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
        // A single lookup serves both the coolerDown field and the click binding.
        view = Utils.findRequiredView(source, R.id.ce, "field 'coolerDown' and method 'onViewClicked'");
        target.coolerDown = Utils.castView(view, R.id.ce, "field 'coolerDown'", TextView.class);
        coolerDownView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one is
        // processed, so one tap cannot launch the result screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.cpucoolScanNotification = Utils.findRequiredViewAsType(source, R.id.cg, "field 'cpucoolScanNotification'", TextView.class);
        target.llCoolerTop = Utils.findRequiredViewAsType(source, R.id.g_, "field 'llCoolerTop'", LinearLayout.class);
        target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GeekCCCoolerActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes the activity's null checks in onAnimationEnd skip
        // work after unbinding.
        target.tilteBar = null;
        target.tvCoolerRotia = null;
        target.mRecycView = null;
        target.coolerDown = null;
        target.lottieAnimationView = null;
        target.cpucoolScanNotification = null;
        target.llCoolerTop = null;
        target.stickyHeaderLayout = null;
        target.pbJunk = null;

        // The listener is removed so that the view no longer holds the anonymous class that points
        // at the activity.
        coolerDownView.setOnClickListener(null);
        coolerDownView = null;
    }
}
