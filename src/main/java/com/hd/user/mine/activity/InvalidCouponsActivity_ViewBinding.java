/*
 * Assigns InvalidCouponsActivity's title bar, the two count text views and the two lists from
 * views under a source view, and nulls them in unbind. Every lookup is required, so a layout
 * missing any of these ids fails at binding time rather than later, when the activity first uses
 * the field.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class InvalidCouponsActivity_ViewBinding implements Unbinder {
  private InvalidCouponsActivity target;

  @UiThread
  public InvalidCouponsActivity_ViewBinding(InvalidCouponsActivity target) {
    // Binding against the decor view means the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidCouponsActivity_ViewBinding(InvalidCouponsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.rvUse = Utils.findRequiredViewAsType(source, R.id.rv_use, "field 'rvUse'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidCouponsActivity target = this.target;
    // Throws on a second unbind instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvUse = null;
    target.rvUse = null;
    target.tvTime = null;
    target.rvTime = null;
  }
}
