/*
 * Binds AudioManagerActivity's annotated view fields to views found in a source view, and routes
 * clicks on the delete view to onViewClicked. unbind clears those fields and the click listener,
 * and it may run only once per binding.
 */
package com.pelvivel.trgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.cleaner.francis.cony.R;
import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class AudioManagerActivity_ViewBinding implements Unbinder {
  private AudioManagerActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View deleteView;

  @UiThread
  public AudioManagerActivity_ViewBinding(final AudioManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.h3, "field 'mRecycView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cs, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.cs, "field 'mDelete'", TextView.class);
    deleteView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps opens one confirmation dialog.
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
    AudioManagerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.mDelete = null;
    target.pbJunk = null;

    // The listener is cleared so the view no longer holds the anonymous class that references the
    // activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
