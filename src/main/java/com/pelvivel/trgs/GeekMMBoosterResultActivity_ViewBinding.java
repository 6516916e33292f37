/*
 * Connects GeekMMBoosterResultActivity's view fields to the views in its layout and attaches
 * listeners to five views whose clicks all go to onViewClicked; unbind undoes both. The
 * constructor runs on the UI thread and fails if a listed id is missing from source or has the
 * wrong type. The click-only views have no field in the activity, so this object keeps their
 * references until unbind removes their listeners. unbind may run only once; a second call throws.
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
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class GeekMMBoosterResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes it the already-cleared flag.
   */
  private GeekMMBoosterResultActivity target;

  /**
   * Each of these five fields holds a view that has a click listener but no activity field, so
   * unbind can still reach it.
   */
  private View videoView;

  private View audioView;

  private View pictureView;

  private View smartCleanView;

  private View batterySaverView;

  @UiThread
  public GeekMMBoosterResultActivity_ViewBinding(final GeekMMBoosterResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.gx, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.tvReleased = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.oj, "field 'tvReleased'", TextView.class);
    target.llMemoryBoosterTop = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.gj, "field 'llMemoryBoosterTop'", LinearLayout.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.gp, "field 'llResultFiles'", LinearLayout.class);
    target.llReleased = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.go, "field 'llReleased'", LinearLayout.class);
    target.ivBoosterTop = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.fb, "field 'ivBoosterTop'", ImageView.class);
    // This id comes from the design support library's R class rather than the app's own.
    target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.ov, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.ns, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.oe, "field 'tvPictureSize'", TextView.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.gu, "field 'llSmartClean'", LinearLayout.class);
    // Click-only views are found by id without a cast, since only their listener matters. The ids
    // ou, nr, od, oo and nt match the cases in the activity's onViewClicked switch.
    view = Utils.findRequiredView(source, com.pelvivel.cleaner.francis.cony.R.id.ou, "method 'onViewClicked'");
    videoView = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id; the
    // debouncing base filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelvivel.cleaner.francis.cony.R.id.nr, "method 'onViewClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelvivel.cleaner.francis.cony.R.id.od, "method 'onViewClicked'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelvivel.cleaner.francis.cony.R.id.oo, "method 'onViewClicked'");
    smartCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelvivel.cleaner.francis.cony.R.id.nt, "method 'onViewClicked'");
    batterySaverView = view;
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
    GeekMMBoosterResultActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's Lottie end callback finds llMemoryBoosterTop null and does
    // nothing.
    target.lottieAnimationView = null;
    target.tilteBar = null;
    target.tvReleased = null;
    target.llMemoryBoosterTop = null;
    target.llResultFiles = null;
    target.llReleased = null;
    target.ivBoosterTop = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    videoView.setOnClickListener(null);
    videoView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    smartCleanView.setOnClickListener(null);
    smartCleanView = null;
    batterySaverView.setOnClickListener(null);
    batterySaverView = null;
  }
}
