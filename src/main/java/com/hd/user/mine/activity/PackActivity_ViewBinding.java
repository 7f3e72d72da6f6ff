/*
 * Binds PackActivity's views under ButterKnife's Unbinder contract. The title bar and tvYu are
 * bound as plain fields. Four clickable views are stored both in the activity and in this binding,
 * each with a debounced listener that forwards to onViewClicked. unbind nulls the six activity
 * fields, then detaches each listener through the views saved here, and throws if the binding was
 * already cleared.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class PackActivity_ViewBinding implements Unbinder {
  private PackActivity target;

  /**
   * These four fields hold the clickable views so their listeners can be removed after the
   * activity's own fields are nulled.
   */
  private View tvCashView;

  private View llZhangMingView;

  private View llTiMingView;

  private View llXiaView;

  @UiThread
  public PackActivity_ViewBinding(PackActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackActivity_ViewBinding(final PackActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    // findRequiredView, then castView, fails with an exception naming the field if the id is
    // missing or the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    tvCashView = view;
    // All four listeners call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhang_ming, "field 'llZhangMing' and method 'onViewClicked'");
    target.llZhangMing = Utils.castView(view, R.id.ll_zhang_ming, "field 'llZhangMing'", LinearLayout.class);
    llZhangMingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ti_ming, "field 'llTiMing' and method 'onViewClicked'");
    target.llTiMing = Utils.castView(view, R.id.ll_ti_ming, "field 'llTiMing'", LinearLayout.class);
    llTiMingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xia, "field 'llXia' and method 'onViewClicked'");
    target.llXia = Utils.castView(view, R.id.ll_xia, "field 'llXia'", LinearLayout.class);
    llXiaView = view;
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
    PackActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvYu = null;
    target.tvCash = null;
    target.llZhangMing = null;
    target.llTiMing = null;
    target.llXia = null;

    // Listeners are cleared through the saved views, since the activity fields were nulled just
    // above.
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    llZhangMingView.setOnClickListener(null);
    llZhangMingView = null;
    llTiMingView.setOnClickListener(null);
    llTiMingView = null;
    llXiaView.setOnClickListener(null);
    llXiaView = null;
  }
}
