/*
 * Connects GeekMMBoostActivity's view fields to the views in its layout and sends clicks on the bj
 * and ny views to onViewClicked; unbind undoes both. The constructor runs on the UI thread and
 * fails if a listed id is missing from source or has another type. unbind may run only once: it
 * clears the target reference first, so a second call throws.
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

import com.pelvivel.trgs.layout_pro.ProgressWheel;
import com.pelvivel.trgs.layout_pro.TitleBarView;

public class GeekMMBoostActivity_ViewBinding implements Unbinder {
  private GeekMMBoostActivity target;

  /**
   * The two clickable views are held here so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View boosterView;

  private View coolDownView;

  @UiThread
  public GeekMMBoostActivity_ViewBinding(final GeekMMBoostActivity target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.n7, "field 'tilteBar'", TitleBarView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.h3, "field 'mRecycView'", RecyclerView.class);
    target.tvMemoryRotia = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.o8, "field 'tvMemoryRotia'", TextView.class);
    target.tvMemorySize = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.o9, "field 'tvMemorySize'", TextView.class);
    target.tvSelectMemorySize = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.ol, "field 'tvSelectMemorySize'", TextView.class);
    target.llMemorySizeLayout = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.gl, "field 'llMemorySizeLayout'", LinearLayout.class);
    target.llMemoryRotiaLayout = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.gk, "field 'llMemoryRotiaLayout'", LinearLayout.class);
    // tvBooster is both a field and a click source, so the view is found once, cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, com.pelvivel.cleaner.francis.cony.R.id.bj, "field 'tvBooster' and method 'onViewClicked'");
    target.tvBooster = Utils.castView(view, com.pelvivel.cleaner.francis.cony.R.id.bj, "field 'tvBooster'", TextView.class);
    boosterView = view;
    // The debouncing listener filters out rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.pelvivel.cleaner.francis.cony.R.id.ny, "field 'tvCoolDown' and method 'onViewClicked'");
    target.tvCoolDown = Utils.castView(view, com.pelvivel.cleaner.francis.cony.R.id.ny, "field 'tvCoolDown'", TextView.class);
    coolDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, com.pelvivel.cleaner.francis.cony.R.id.jv, "field 'pbJunk'", ProgressWheel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeekMMBoostActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its layout views.
    target.tilteBar = null;
    target.mRecycView = null;
    target.tvMemoryRotia = null;
    target.tvMemorySize = null;
    target.tvSelectMemorySize = null;
    target.llMemorySizeLayout = null;
    target.llMemoryRotiaLayout = null;
    target.tvBooster = null;
    target.tvCoolDown = null;
    target.pbJunk = null;

    // Removing the listeners stops the views from calling into the activity once it is unbound.
    boosterView.setOnClickListener(null);
    boosterView = null;
    coolDownView.setOnClickListener(null);
    coolDownView = null;
  }
}
