/*
 * Binds AlreadyCancelActivity's view fields by looking up each id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so the content view must already be set. unbind may run once: it drops the stored activity
 * first and throws if called again.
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
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class AlreadyCancelActivity_ViewBinding implements Unbinder {
  private AlreadyCancelActivity target;

  @UiThread
  public AlreadyCancelActivity_ViewBinding(AlreadyCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyCancelActivity_ViewBinding(AlreadyCancelActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // naming the quoted field, so layout ids and these fields must change together.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llPolice = Utils.findRequiredViewAsType(source, R.id.ll_police, "field 'llPolice'", LinearLayout.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_send_address_info, "field 'tvSendAddressInfo'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_info, "field 'tvReceiveAddressInfo'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShuo = Utils.findRequiredViewAsType(source, R.id.tv_shuo, "field 'tvShuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyCancelActivity target = this.target;
    // A second unbind call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields keeps this binding from holding the activity
    // once unbinding starts.
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object lives on; the
    // activity must not touch these fields after this point.
    target.titleBar = null;
    target.civHead = null;
    target.tvName = null;
    target.llPolice = null;
    target.llKefu = null;
    target.llDriver = null;
    target.tvTime = null;
    target.tvSendAddress = null;
    target.tvSendAddressInfo = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressInfo = null;
    target.tvOrderSn = null;
    target.tvCopy = null;
    target.rvDetail = null;
    target.tvPayState = null;
    target.tvPayText = null;
    target.tvPrice = null;
    target.tvShuo = null;
  }
}
