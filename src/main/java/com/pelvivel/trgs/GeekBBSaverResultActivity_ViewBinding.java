/*
 * Connects GeekBBSaverResultActivity's annotated fields to views in an inflated layout and sends
 * clicks on five rows to the activity's single onViewClicked, which tells them apart by view id.
 * The constructor must run before the activity uses any field. unbind clears the fields and the
 * listeners, and the activity's null check on llBatterySaverTop depends on that clearing.
 */
package com.pelvivel.trgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class GeekBBSaverResultActivity_ViewBinding implements Unbinder {
    private GeekBBSaverResultActivity target;

    /**
     * Each click target is kept in its own field so unbind can detach its listener; these rows are
     * not stored as activity fields.
     */
    private View videoClickView;

    private View audioClickView;

    private View pictureClickView;

    private View coolerClickView;

    private View smartCleanClickView;

    @UiThread
    public GeekBBSaverResultActivity_ViewBinding(final GeekBBSaverResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, so a
        // layout that lacks any of these views fails at bind time rather than later.
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llResultFiles'", LinearLayout.class);
        target.llBatterySaverTop = Utils.findRequiredViewAsType(source, R.id.g4, "field 'llBatterySaverTop'", LinearLayout.class);
        target.ivCooler = Utils.findRequiredViewAsType(source, R.id.fc, "field 'ivCooler'", ImageView.class);
        // This id comes from the design support library's resources rather than the app's own, so
        // the layout must use that id for the scroll view.
        target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.ov, "field 'tvVideoSize'", TextView.class);
        target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.ns, "field 'tvAudioSize'", TextView.class);
        target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.oe, "field 'tvPictureSize'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
        target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gu, "field 'llSmartClean'", LinearLayout.class);
        // The local view variable is reused for each click target, so the field assignment right
        // after each lookup saves it before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
        videoClickView = view;
        // All five listeners pass the clicked view through, and debouncing drops quick repeat taps
        // before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
        audioClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.od, "method 'onViewClicked'");
        pictureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ny, "method 'onViewClicked'");
        coolerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
        smartCleanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GeekBBSaverResultActivity target = this.target;
        // Calling unbind twice throws instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilteBar = null;
        target.llResultFiles = null;
        target.llBatterySaverTop = null;
        target.ivCooler = null;
        target.mScrollView = null;
        target.tvVideoSize = null;
        target.tvAudioSize = null;
        target.tvPictureSize = null;
        target.lottieAnimationView = null;
        target.advertContainer = null;
        target.llSmartClean = null;

        // Detaching the listeners drops the views' references to listeners that hold the activity;
        // this relies on the constructor having set all five fields.
        videoClickView.setOnClickListener(null);
        videoClickView = null;
        audioClickView.setOnClickListener(null);
        audioClickView = null;
        pictureClickView.setOnClickListener(null);
        pictureClickView = null;
        coolerClickView.setOnClickListener(null);
        coolerClickView = null;
        smartCleanClickView.setOnClickListener(null);
        smartCleanClickView = null;
    }
}
