/*
 * Connects MineFragment's annotated fields and its click handler to views in an inflated layout,
 * and releases them again. The constructor looks up each required id in the source view and
 * assigns it to the fragment's field. It also attaches a debounced click listener on ll_basic that
 * calls toBasic. unbind reverses all of this and can run only once.
 */
package com.hd.user.mine.frament;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept so that unbind can detach the click listener from this exact view.
   */
  private View llBasicView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type. A layout change therefore shows up at bind time, not later as a
    // null field.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.rv_convenient = Utils.findRequiredViewAsType(source, R.id.rv_convenient, "field 'rv_convenient'", RecyclerView.class);
    target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_basic, "method 'toBasic'");
    llBasicView = view;
    // The debounced listener drops repeat clicks that arrive while one is still being handled, so
    // a double tap opens the info screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBasic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is set to null just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener stops the fragment and this binding from holding on to
    // the destroyed view tree.
    target.civ_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_yue = null;
    target.rv_convenient = null;
    target.rv_other = null;
    target.tvCash = null;

    llBasicView.setOnClickListener(null);
    llBasicView = null;
  }
}
