/*
 * Wires CommonRouteActivity's title bar, list and confirm button to views found under a source
 * view, and routes confirm taps to toSure through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source. unbind must be called once, later, to
 * clear the fields and the click listener.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class CommonRouteActivity_ViewBinding implements Unbinder {
  private CommonRouteActivity target;

  /**
   * Kept so unbind can still remove the click listener from the confirm view after the target
   * reference has been dropped.
   */
  private View view7f09007e;

  @UiThread
  public CommonRouteActivity_ViewBinding(CommonRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonRouteActivity_ViewBinding(final CommonRouteActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the view that is cast into
    // tvConfirm is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'toSure'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRouteActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.tvConfirm = null;

    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
  }
}
