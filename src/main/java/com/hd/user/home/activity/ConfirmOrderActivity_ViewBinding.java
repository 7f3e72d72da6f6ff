/*
 * Binds the order-confirmation screen's views into ConfirmOrderActivity's fields. Clicks on its
 * rows, the agreement row, the terms text, the confirm button and the fee row all go to the one
 * target.onViewClicked, which has to tell them apart by the clicked view. Each clickable view is
 * also kept in a field of this object, so that unbind can detach its listener. unbind clears
 * everything and may run only once.
 */
package com.hd.user.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * These are kept apart from the target's fields because unbind nulls those first and still needs
   * these to remove the listeners.
   */
  private View llCarView;
  private View llTimeView;
  private View llPeopleView;
  private View llGoodsTypeView;
  private View llAddressView;
  private View llPhoneView;
  private View llServiceView;
  private View llDriverView;
  private View llInvoiceView;
  private View llExtraView;
  private View llDiscountView;
  private View llPriceView;
  private View llAgreeView;
  private View tvXieyiView;
  private View tvConfirmView;
  /**
   * Unlike the other View fields here, no field of the activity mirrors this one, so it is the
   * only reference to the fee row.
   */
  private View llFeiView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the search root, so setContentView must have run first, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root that contains all the ids works as source; the first required id it lacks throws at
   * once, and no later view is bound.
   */
  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: found untyped, cast to its field type, stored here,
    // then given a listener.
    View view;
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the untyped
    // View for the listener and for llCarView; the description names both the field and the
    // method, so a missing id or a wrong type reports which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'llCar' and method 'onViewClicked'");
    target.llCar = Utils.castView(view, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    llCarView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after an
    // accepted one, so a quick double tap on a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row calls this same method, so it must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // The time row is bound the same way as the car row, and the pattern repeats for each
    // clickable row after it.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people, "field 'llPeople' and method 'onViewClicked'");
    target.llPeople = Utils.castView(view, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    llPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_type, "field 'llGoodsType' and method 'onViewClicked'");
    target.llGoodsType = Utils.castView(view, R.id.ll_goods_type, "field 'llGoodsType'", LinearLayout.class);
    llGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row is one clickable area, while the send and receive addresses are shown in two
    // separate text fields bound further down.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "field 'llDriver' and method 'onViewClicked'");
    target.llDriver = Utils.castView(view, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extra, "field 'llExtra' and method 'onViewClicked'");
    target.llExtra = Utils.castView(view, R.id.ll_extra, "field 'llExtra'", LinearLayout.class);
    llExtraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price row is the last of the clickable rows in this block; the display fields that
    // follow get no listeners.
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvSpec and the text fields below only show values, so they go straight through
    // findRequiredViewAsType and keep no separate View reference.
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Only the agreement row gets a listener; cbAgree, bound further down, gets none from this
    // class.
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvXieyi has its own listener, so a tap on it reaches onViewClicked with the tvXieyi id.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button takes the same debounced path as the rows, so a double tap submits
    // through onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // Bound last and without castView, because the activity stores no field for it; if ll_fei is
    // absent the error names only onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_fei, "method 'onViewClicked'");
    llFeiView = view;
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
    ConfirmOrderActivity target = this.target;
    // Throwing here keeps a second call from reaching the listener removal below, where the
    // already-nulled View fields would fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call takes the exception path above.
    this.target = null;

    // Once these are dropped, activity code that touches a view after unbind sees null instead of
    // a stale view.
    target.ivCar = null;
    target.tvCar = null;
    target.llCar = null;
    target.llTime = null;
    target.llPeople = null;
    target.llGoodsType = null;
    target.llAddress = null;
    target.llPhone = null;
    target.llService = null;
    target.llDriver = null;
    target.llInvoice = null;
    target.llExtra = null;
    target.llDiscount = null;
    target.llPrice = null;
    target.rvSpec = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvPeople = null;
    target.tvGoodsType = null;
    target.tvSendAddress = null;
    target.tvReceiveAddress = null;
    target.tvPhone = null;
    target.tvService = null;
    target.tvDriver = null;
    target.tvInvoice = null;
    target.tvExtra = null;
    target.tvDiscount = null;
    target.tvPrice = null;
    target.llAgree = null;
    target.tvXieyi = null;
    target.tvConfirm = null;
    target.cbAgree = null;
    target.titleBar = null;
    target.tvOldPrice = null;

    // Each anonymous listener holds the target activity, so a view that outlives unbind would keep
    // the activity reachable unless its listener is removed.
    llCarView.setOnClickListener(null);
    llCarView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llPeopleView.setOnClickListener(null);
    llPeopleView = null;
    llGoodsTypeView.setOnClickListener(null);
    llGoodsTypeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llExtraView.setOnClickListener(null);
    llExtraView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    // The fee row is detached like the others, even though the activity never held it.
    llFeiView.setOnClickListener(null);
    llFeiView = null;
  }
}
