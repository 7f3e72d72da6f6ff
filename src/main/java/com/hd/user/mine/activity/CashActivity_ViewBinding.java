/*
 * Binds the withdrawal screen's views into CashActivity's fields, sends taps on eight of them to
 * its onViewClicked, and undoes all of it in unbind. The constructor looks up each id in the
 * source view and fails with the quoted field description if a view is missing or has the wrong
 * type. It keeps the clickable views so their listeners can be cleared later. unbind can run only
 * once: it nulls the target first, then every field it set, then every listener.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it as its run-once flag.
   */
  private CashActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener after the target's fields
   * have been nulled.
   */
  private View ivCloseView;
  private View tvWxView;
  private View tvAliView;
  private View tvBindWxView;
  private View tvBindAliView;
  private View tvAllView;
  private View tvCashView;
  private View tvCashDetailView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView checks the type; the description
    // names the field and the handler so the error points at the right binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight click handlers call this one method with the tapped view, so the activity must
        // tell the taps apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and type-checked in one step and need no stored copy.
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'onViewClicked'");
    target.tvBindWx = Utils.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    tvBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_ali, "field 'tvBindAli' and method 'onViewClicked'");
    target.tvBindAli = Utils.castView(view, R.id.tv_bind_ali, "field 'tvBindAli'", TextView.class);
    tvBindAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etInput is bound only as a field, with no listener attached.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvWxText = Utils.findRequiredViewAsType(source, R.id.tv_wx_text, "field 'tvWxText'", TextView.class);
    target.tvAliText = Utils.findRequiredViewAsType(source, R.id.tv_ali_text, "field 'tvAliText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_detail, "field 'tvCashDetail' and method 'onViewClicked'");
    target.tvCashDetail = Utils.castView(view, R.id.tv_cash_detail, "field 'tvCashDetail'", TextView.class);
    tvCashDetailView = view;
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
    CashActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind hit the check above.
    this.target = null;

    // The fields are nulled so that the activity holds no views after unbind.
    target.ivClose = null;
    target.tvWx = null;
    target.tvAli = null;
    target.llWx = null;
    target.llAli = null;
    target.tvYu = null;
    target.tvBindWx = null;
    target.tvBindAli = null;
    target.tvAll = null;
    target.etInput = null;
    target.tvCash = null;
    target.tvText = null;
    target.tvWxText = null;
    target.tvAliText = null;
    target.tvCashDetail = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvBindWxView.setOnClickListener(null);
    tvBindWxView = null;
    tvBindAliView.setOnClickListener(null);
    tvBindAliView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    tvCashDetailView.setOnClickListener(null);
    tvCashDetailView = null;
  }
}
