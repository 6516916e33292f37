/*
 * Binds the result activity's eleven view fields from the inflated layout and attaches debounced
 * click listeners to four views. All four listeners call onViewClicked with the clicked view.
 * unbind nulls the fields and removes the listeners. Utils.findRequiredView throws when an id is
 * missing, so every one of these ids must exist in the layout.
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

public class GeekCCCoolerResultActivity_ViewBinding implements Unbinder {
    private GeekCCCoolerResultActivity target;

    /**
     * These four click targets are kept only so that unbind can remove their listeners; they have
     * no matching field in the activity.
     */
    private View videoEntryView;
    private View audioEntryView;
    private View pictureEntryView;
    private View smartCleanView;

    @UiThread
    public GeekCCCoolerResultActivity_ViewBinding(final GeekCCCoolerResultActivity target, View source) {
        this.target = target;

        View view;
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llResultFiles'", LinearLayout.class);
        target.llCpuCoolerTop = Utils.findRequiredViewAsType(source, R.id.gb, "field 'llCpuCoolerTop'", LinearLayout.class);
        target.ivCooler = Utils.findRequiredViewAsType(source, R.id.fc, "field 'ivCooler'", ImageView.class);
        // This id comes from the design support library's R class, not from the app's own R.
        target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.ov, "field 'tvVideoSize'", TextView.class);
        target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.ns, "field 'tvAudioSize'", TextView.class);
        target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.oe, "field 'tvPictureSize'", TextView.class);
        target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
        target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gu, "field 'llSmartClean'", LinearLayout.class);
        // This is a method-only binding: the view is looked up just to attach the click listener.
        view = Utils.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
        videoEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so that the activity's switch can pick the
                // action by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
        audioEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.od, "method 'onViewClicked'");
        pictureEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
        smartCleanView = view;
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
        GeekCCCoolerResultActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieAnimationView = null;
        target.tilteBar = null;
        target.llResultFiles = null;
        target.llCpuCoolerTop = null;
        target.ivCooler = null;
        target.mScrollView = null;
        target.tvVideoSize = null;
        target.tvAudioSize = null;
        target.tvPictureSize = null;
        target.advertContainer = null;
        target.llSmartClean = null;

        // Each listener is removed before its reference is dropped, so these views no longer point
        // back at the activity.
        videoEntryView.setOnClickListener(null);
        videoEntryView = null;
        audioEntryView.setOnClickListener(null);
        audioEntryView = null;
        pictureEntryView.setOnClickListener(null);
        pictureEntryView = null;
        smartCleanView.setOnClickListener(null);
        smartCleanView = null;
    }
}
