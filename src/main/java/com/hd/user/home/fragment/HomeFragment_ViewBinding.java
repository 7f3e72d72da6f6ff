/*
 * Connects a HomeFragment to its layout. The constructor looks up each view by id under the given
 * root and stores it in the fragment's fields. It sends clicks on thirteen of these views to the
 * single method target.onViewClicked, which has to tell them apart by the clicked view's id. The
 * binding keeps its own reference to each clickable view so that unbind can remove the listeners
 * later. unbind nulls the fragment's fields and those listeners so the views can be released, and
 * calling it a second time throws.
 */
package com.hd.user.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Clickable views are kept here apart from the fragment's fields, because unbind nulls those
   * fields before it removes the listeners. ll_route has a reference only here.
   */
  private View tvUseView;
  private View ivKeFuView;
  private View llLocationView;
  private View tv01View;
  private View tv02View;
  private View tv03View;
  private View llEndView;
  private View llSendRootView;
  private View llReceiveRootView;
  private View tvAppointView;
  private View llRouteView;
  private View ivChangeView;
  private View ivUnitView;

  /**
   * Must run on the main thread. Every lookup is required, so a layout that lacks any of these ids
   * fails right here with an exception naming the field, instead of leaving a null field that
   * breaks later.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view, so that one lookup both fills the
    // fragment's field and the matching field of this binding.
    View view;
    // The description string is used only in the error message when the id is missing or the view
    // is not a RecyclerView.
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    // The field names do not follow the ids: rv_car_type goes into rvCarItem, and ll_car_type
    // below goes into llCarItem.
    target.rvCarItem = Utils.findRequiredViewAsType(source, R.id.rv_car_type, "field 'rvCarItem'", RecyclerView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'onViewClicked'");
    target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
    tv01View = view;
    // Butter Knife's debouncing listener ignores clicks on any of its listeners until a posted
    // task turns them back on. As a result, two taps in quick succession run onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'onViewClicked'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'onViewClicked'");
    target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
    tv03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCarItem = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarItem'", LinearLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    llEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_root, "field 'llSendRoot' and method 'onViewClicked'");
    target.llSendRoot = Utils.castView(view, R.id.ll_send_root, "field 'llSendRoot'", LinearLayout.class);
    llSendRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llSendAddress = Utils.findRequiredViewAsType(source, R.id.ll_send_address, "field 'llSendAddress'", LinearLayout.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receive_root, "field 'llReceiveRoot' and method 'onViewClicked'");
    target.llReceiveRoot = Utils.castView(view, R.id.ll_receive_root, "field 'llReceiveRoot'", LinearLayout.class);
    llReceiveRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.llReceiveAddress = Utils.findRequiredViewAsType(source, R.id.ll_receive_address, "field 'llReceiveAddress'", LinearLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ke_fu, "field 'ivKeFu' and method 'onViewClicked'");
    target.ivKeFu = Utils.castView(view, R.id.iv_ke_fu, "field 'ivKeFu'", ImageView.class);
    ivKeFuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint' and method 'onViewClicked'");
    target.tvAppoint = Utils.castView(view, R.id.tv_appoint, "field 'tvAppoint'", TextView.class);
    tvAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so the only check is that the id exists; no type cast is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_unit, "field 'ivUnit' and method 'onViewClicked'");
    target.ivUnit = Utils.castView(view, R.id.iv_unit, "field 'ivUnit'", ImageView.class);
    ivUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Gets only a click handler. The fragment has no field for this view, so it is reachable only
    // through llRouteView.
    view = Utils.findRequiredView(source, R.id.ll_route, "method 'onViewClicked'");
    llRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as released even if a later step
    // fails.
    this.target = null;

    // Each of the 29 fields that the constructor set is nulled, so the fragment no longer holds
    // any of the bound views.
    target.rvTab = null;
    target.rvCarItem = null;
    target.rvCar = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tvUse = null;
    target.llCarItem = null;
    target.llTab = null;
    target.rlTop = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.llEnd = null;
    target.ivAddress = null;
    target.llSendRoot = null;
    target.tvSend = null;
    target.llSendAddress = null;
    target.tvSendName = null;
    target.tvSendAddress = null;
    target.llReceiveRoot = null;
    target.tvReceive = null;
    target.llReceiveAddress = null;
    target.tvReceiveName = null;
    target.tvReceiveAddress = null;
    target.ivKeFu = null;
    target.tvAppoint = null;
    target.ivChange = null;
    target.line = null;
    target.ivUnit = null;

    // Each anonymous listener captures the fragment, so all thirteen are removed before the
    // binding drops its references. The order among them does not matter.
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    ivKeFuView.setOnClickListener(null);
    ivKeFuView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    tv03View.setOnClickListener(null);
    tv03View = null;
    llEndView.setOnClickListener(null);
    llEndView = null;
    llSendRootView.setOnClickListener(null);
    llSendRootView = null;
    llReceiveRootView.setOnClickListener(null);
    llReceiveRootView = null;
    tvAppointView.setOnClickListener(null);
    tvAppointView = null;
    llRouteView.setOnClickListener(null);
    llRouteView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    ivUnitView.setOnClickListener(null);
    ivUnitView = null;
  }
}
