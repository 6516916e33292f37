/*
 * Connects MainActivity to its inflated layout. The constructor finds each view by id, assigns the
 * matching activity field and gives every click target a debouncing listener that forwards to
 * onViewClicked. Each clicked view is also kept in its own field. unbind reverses this: it clears
 * the activity's fields, detaches every listener and drops the stored views. It may run only once.
 * The ids and types here must match the @BindView and @OnClick annotations in MainActivity,
 * because a missing view or a wrong type fails at bind time with the field named in the message.
 */
package com.pelvivel.trgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.cleaner.francis.cony.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null marks the binding as released.
   */
  private MainActivity target;

  /**
   * Only views that carry a click listener are kept here, so unbind can detach them. Field-only
   * views are not stored.
   */
  private View viewSwipe;

  private View viewAboutUs;

  private View viewSmartClean;

  private View viewFeedback;

  private View viewMenu;

  private View viewLauncher;

  private View viewTrigger;

  private View viewMemoryBooster;

  private View viewJunkClean;

  private View viewAdvancedClean;

  private View viewPictureManager;

  private View viewAppManager;

  private View viewVideoManager;

  private View viewAudioManager;

  private View viewCpuCooler;

  private View viewBatterySaver;

  /**
   * Must run on the main thread. Each description string names the field or method involved, so a
   * failed lookup reports which binding broke.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each lookup. Its value is stored in the matching field before the next
    // reassignment.
    View view;
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.jc, "field 'mNavigationView'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.d3, "field 'mDrawerLayout'", DrawerLayout.class);
    // Views that are both a field and a click target are looked up once and then cast, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.fp, "field 'ivSwipe' and method 'onViewClicked'");
    target.ivSwipe = Utils.castView(view, R.id.fp, "field 'ivSwipe'", ImageView.class);
    viewSwipe = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another. Otherwise it
    // calls doClick, which hands the view to onViewClicked to switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.kf, "field 'rlAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fn, "field 'ivSmartClean' and method 'onViewClicked'");
    target.ivSmartClean = Utils.castView(view, R.id.fn, "field 'ivSmartClean'", ImageView.class);
    viewSmartClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so only their fields are assigned.
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.oi, "field 'ivRed'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.h2, "field 'mViewPager'", ViewPager.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.gg, "field 'llLeft'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.gq, "field 'llRight'", LinearLayout.class);
    // Click-only targets: no activity field, only the stored view for unbinding.
    view = Utils.findRequiredView(source, R.id.kk, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ba, "method 'onViewClicked'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ko, "method 'onViewClicked'");
    viewLauncher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.na, "method 'onViewClicked'");
    viewTrigger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gi, "method 'onViewClicked'");
    viewMemoryBooster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gd, "method 'onViewClicked'");
    viewJunkClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.g2, "method 'onViewClicked'");
    viewAdvancedClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ja, "method 'onViewClicked'");
    viewPictureManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ox, "method 'onViewClicked'");
    viewAppManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jb, "method 'onViewClicked'");
    viewVideoManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.j_, "method 'onViewClicked'");
    viewAudioManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ga, "method 'onViewClicked'");
    viewCpuCooler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.g3, "method 'onViewClicked'");
    viewBatterySaver = view;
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
    MainActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.ivSwipe = null;
    target.rlAboutUs = null;
    target.ivSmartClean = null;
    target.ivRed = null;
    target.mViewPager = null;
    target.llLeft = null;
    target.llRight = null;

    // Each listener captures target, so detaching it stops the view from keeping the activity
    // reachable.
    viewSwipe.setOnClickListener(null);
    viewSwipe = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSmartClean.setOnClickListener(null);
    viewSmartClean = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewLauncher.setOnClickListener(null);
    viewLauncher = null;
    viewTrigger.setOnClickListener(null);
    viewTrigger = null;
    viewMemoryBooster.setOnClickListener(null);
    viewMemoryBooster = null;
    viewJunkClean.setOnClickListener(null);
    viewJunkClean = null;
    viewAdvancedClean.setOnClickListener(null);
    viewAdvancedClean = null;
    viewPictureManager.setOnClickListener(null);
    viewPictureManager = null;
    viewAppManager.setOnClickListener(null);
    viewAppManager = null;
    viewVideoManager.setOnClickListener(null);
    viewVideoManager = null;
    viewAudioManager.setOnClickListener(null);
    viewAudioManager = null;
    viewCpuCooler.setOnClickListener(null);
    viewCpuCooler = null;
    viewBatterySaver.setOnClickListener(null);
    viewBatterySaver = null;
  }
}
