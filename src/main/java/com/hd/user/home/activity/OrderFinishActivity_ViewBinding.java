/*
 * Finds the 23 views OrderFinishActivity uses in a root view by id and stores each in the matching
 * activity field; unbind sets all of them back to null and refuses a second call. The activity's
 * initWidget dereferences these fields, so binding must happen before it.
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

public class OrderFinishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private OrderFinishActivity target;

  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target) {
    // Uses the whole window as the search root, so the content layout must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws an
    // IllegalStateException whose message names the field from the description string.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Bound as CircleImageView, so the view with this id must be that class or a subclass.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.llCallDriver = Utils.findRequiredViewAsType(source, R.id.ll_call_driver, "field 'llCallDriver'", LinearLayout.class);
    target.llCallService = Utils.findRequiredViewAsType(source, R.id.ll_call_service, "field 'llCallService'", LinearLayout.class);
    target.llCallPolice = Utils.findRequiredViewAsType(source, R.id.ll_call_police, "field 'llCallPolice'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_send_address_info, "field 'tvSendAddressInfo'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_info, "field 'tvReceiveAddressInfo'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // Both lists are bound as RecyclerView; their layout managers and adapters are set later by
    // the activity, not here.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShuo = Utils.findRequiredViewAsType(source, R.id.tv_shuo, "field 'tvShuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first and a repeated call fails fast.
    OrderFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of a field from the activity throws a NullPointerException.
    target.titleBar = null;
    target.tvCarNumber = null;
    target.tvName = null;
    target.tvScore = null;
    target.civHead = null;
    target.llCallDriver = null;
    target.llCallService = null;
    target.llCallPolice = null;
    target.llDriver = null;
    target.tvTime = null;
    target.tvSendAddress = null;
    target.tvSendAddressInfo = null;
    target.tvReceiveAddress = null;
    target.tvReceiveAddressInfo = null;
    target.tvOrderSn = null;
    target.tvCopy = null;
    target.rvDetail = null;
    target.rvPhoto = null;
    target.llPhoto = null;
    target.tvPayState = null;
    target.tvPayText = null;
    target.tvPrice = null;
    target.tvShuo = null;
  }
}
