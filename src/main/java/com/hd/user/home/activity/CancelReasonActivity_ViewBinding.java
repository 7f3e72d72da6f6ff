/*
 * Binds CancelReasonActivity's five view fields by id under a root view, by default the window's
 * decor view, and clears them on unbind. Every lookup is required, so a missing id or a wrong view
 * type fails binding; unbind drops the activity first and throws on any later call.
 */
package com.hd.user.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class CancelReasonActivity_ViewBinding implements Unbinder {
  private CancelReasonActivity target;

  @UiThread
  public CancelReasonActivity_ViewBinding(CancelReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelReasonActivity_ViewBinding(CancelReasonActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvCancelRule = Utils.findRequiredViewAsType(source, R.id.tv_cancel_rule, "field 'tvCancelRule'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelReasonActivity target = this.target;
    // Reached on a repeated unbind, after the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCancelRule = null;
    target.llTop = null;
    target.rvList = null;
    target.tvConfirm = null;
  }
}
