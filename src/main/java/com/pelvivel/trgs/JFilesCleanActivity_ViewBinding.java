/*
 * Wires JFilesCleanActivity to its layout: the constructor looks up each required view by id,
 * assigns it to the activity's field with a type check, and attaches a debounced click listener
 * forwarding to onViewClicked on six views. Those clickable views are kept here only so unbind can
 * detach their listeners. unbind must run once after construction; it nulls every bound field and
 * stored view, and a second call throws.
 */
package com.pelvivel.trgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class JFilesCleanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private JFilesCleanActivity target;

  /**
   * This and the five fields below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View viewMemoryBooster;

  private View viewAudioManager;

  private View viewVideoManager;

  private View viewPictureManager;

  private View viewSmartClean;

  private View viewOptimize;

  @UiThread
  public JFilesCleanActivity_ViewBinding(final JFilesCleanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field description in its message, if the id is absent
    // from source or the view has another type.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.mScanFilesSize = Utils.findRequiredViewAsType(source, R.id.l1, "field 'mScanFilesSize'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.du, "field 'mListView'", ExpandableListView.class);
    // R.id.ob is both a field and a click target, so it is found once, cast separately, and the
    // same view gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.ob, "field 'tvOptimize' and method 'onViewClicked'");
    target.tvOptimize = Utils.castView(view, R.id.ob, "field 'tvOptimize'", TextView.class);
    viewOptimize = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.ok, "field 'tvScan'", TextView.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.om, "field 'tvSelectedSize'", TextView.class);
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.gt, "field 'llSelected'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.kj, "field 'rlContent'", RelativeLayout.class);
    target.llJunkCleanTop = Utils.findRequiredViewAsType(source, R.id.ge, "field 'llJunkCleanTop'", LinearLayout.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llResultFiles'", LinearLayout.class);
    target.tvCleaned = Utils.findRequiredViewAsType(source, R.id.nx, "field 'tvCleaned'", TextView.class);
    target.llScaning = Utils.findRequiredViewAsType(source, R.id.gr, "field 'llScaning'", LinearLayout.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.ov, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.ns, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.oe, "field 'tvPictureSize'", TextView.class);
    target.llSelectSize = Utils.findRequiredViewAsType(source, R.id.gs, "field 'llSelectSize'", LinearLayout.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gu, "field 'llSmartClean'", LinearLayout.class);
    // The remaining five ids are click targets only; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.ou, "method 'onViewClicked'");
    viewVideoManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
    viewAudioManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.od, "method 'onViewClicked'");
    viewPictureManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
    viewSmartClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.nw, "method 'onViewClicked'");
    viewMemoryBooster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    }
    );
  }

  /**
   * Subclasses overriding unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    JFilesCleanActivity target = this.target;
    // The target is read and cleared first, so a second unbind throws instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views; the activity's null checks on
    // llSelected and llJunkCleanTop depend on this.
    target.tilteBar = null;
    target.mScanFilesSize = null;
    target.mListView = null;
    target.tvOptimize = null;
    target.tvScan = null;
    target.tvSelectedSize = null;
    target.llSelected = null;
    target.lottieAnimationView = null;
    target.rlContent = null;
    target.llJunkCleanTop = null;
    target.llResultFiles = null;
    target.tvCleaned = null;
    target.llScaning = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.llSelectSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity after unbind.
    viewOptimize.setOnClickListener(null);
    viewOptimize = null;
    viewVideoManager.setOnClickListener(null);
    viewVideoManager = null;
    viewAudioManager.setOnClickListener(null);
    viewAudioManager = null;
    viewPictureManager.setOnClickListener(null);
    viewPictureManager = null;
    viewSmartClean.setOnClickListener(null);
    viewSmartClean = null;
    viewMemoryBooster.setOnClickListener(null);
    viewMemoryBooster = null;
  }
}
