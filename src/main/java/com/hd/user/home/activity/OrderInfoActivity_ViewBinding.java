/*
 * Finds nine views of OrderInfoActivity, among them a MapView, a NestedViewGroup1 and a
 * RecyclerView, and assigns them to the activity's fields; unbind nulls them and refuses a second
 * call. Each lookup throws if its id is missing or holds a view of another type.
 */
package com.hd.user.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.util.NestedViewGroup1;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Searches the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // Found by the id map, which does not match the field name; renaming that id means changing
    // this lookup.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvWaitText = Utils.findRequiredViewAsType(source, R.id.tv_wait_text, "field 'tvWaitText'", TextView.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Bound to the id recyclerView, not rv_list as in the LookUp binding, so the two layouts use
    // different ids for their lists.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvList'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // Typed as NestedViewGroup1; a view of another class at this id makes the lookup throw.
    target.ddViewGroup = Utils.findRequiredViewAsType(source, R.id.dd_view_group, "field 'ddViewGroup'", NestedViewGroup1.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A repeated unbind fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mapView = null;
    target.tvWaitText = null;
    target.tvWaitTime = null;
    target.rlTop = null;
    target.rvList = null;
    target.rlBottom = null;
    target.ddViewGroup = null;
    target.llMessage = null;
  }
}
