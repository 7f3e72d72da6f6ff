/*
 * Finds OrderExtraActivity's title bar, note edit box and confirm label in a root view and stores
 * them in the activity's fields; unbind nulls them again. Each lookup throws if the id is missing
 * or the view has another type, so the layout must hold all three.
 */
package com.hd.user.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class OrderExtraActivity_ViewBinding implements Unbinder {
  private OrderExtraActivity target;

  @UiThread
  public OrderExtraActivity_ViewBinding(OrderExtraActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderExtraActivity_ViewBinding(OrderExtraActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etExtra = Utils.findRequiredViewAsType(source, R.id.et_extra, "field 'etExtra'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExtraActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etExtra = null;
    target.tvConfirm = null;
  }
}
