/*
 * Connects GeekBBSaverActivity's annotated fields to views in an inflated layout and sends the
 * optimize button's clicks to onViewClicked. The constructor fills the fields and unbind clears
 * them, and the activity's null checks on these fields rely on that clearing.
 */
package com.pelvivel.trgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.BatteryStateView;
import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class GeekBBSaverActivity_ViewBinding implements Unbinder {
    private GeekBBSaverActivity target;

    private View optimizeView;

    @UiThread
    public GeekBBSaverActivity_ViewBinding(final GeekBBSaverActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, so the
        // layout must contain every one of these views.
        target.batteryStateScan = Utils.findRequiredViewAsType(source, R.id.bd, "field 'batteryStateScan'", BatteryStateView.class);
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
        target.tvBatteryMessage = Utils.findRequiredViewAsType(source, R.id.nu, "field 'tvBatteryMessage'", TextView.class);
        target.flBatteryView = Utils.findRequiredViewAsType(source, R.id.e3, "field 'flBatteryView'", FrameLayout.class);
        target.tvBatteryRotia = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvBatteryRotia'", TextView.class);
        target.tvBattery = Utils.findRequiredViewAsType(source, R.id.nt, "field 'tvBattery'", TextView.class);
        target.llBatteryTop = Utils.findRequiredViewAsType(source, R.id.g5, "field 'llBatteryTop'", LinearLayout.class);
        target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
        target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mc, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field, and kept in optimizeView for unbind.
        view = Utils.findRequiredView(source, R.id.ob, "field 'tvOptimize' and method 'onViewClicked'");
        target.tvOptimize = Utils.castView(view, R.id.ob, "field 'tvOptimize'", TextView.class);
        optimizeView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jv, "field 'pbJunk'", ProgressWheel.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GeekBBSaverActivity target = this.target;
        // A second unbind fails here instead of running on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.batteryStateScan = null;
        target.tilteBar = null;
        target.tvBatteryMessage = null;
        target.flBatteryView = null;
        target.tvBatteryRotia = null;
        target.tvBattery = null;
        target.llBatteryTop = null;
        target.mRecycView = null;
        target.stickyHeaderLayout = null;
        target.tvOptimize = null;
        target.pbJunk = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        optimizeView.setOnClickListener(null);
        optimizeView = null;
    }
}
