/*
 * Connects CellPhoneActivity's four view fields to its layout and routes taps on tv_code and
 * tv_confirm to onViewClicked. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each ID, fails if any view is missing or of the wrong type,
 * and attaches debounced click listeners. unbind reverses this by clearing the fields and
 * listeners. It works once only, since a second call finds target null and throws.
 */
package com.hd.user.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;

public class CellPhoneActivity_ViewBinding implements Unbinder {
  private CellPhoneActivity target;

  /**
   * Kept separately so unbind can detach the listeners after the activity's own fields are nulled.
   */
  private View tvCodeView;

  private View tvConfirmView;

  @UiThread
  public CellPhoneActivity_ViewBinding(CellPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CellPhoneActivity_ViewBinding(final CellPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception raised when the ID is absent from
    // the layout.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, which limits
    // duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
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
    CellPhoneActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvConfirm = null;

    // Listeners are removed so the views no longer refer back to the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
