/*
 * Connects AddLookUpActivity's annotated fields to views in its layout and routes confirm clicks
 * to toSure. The constructor must run after the content view is set, because every lookup is
 * required and throws for a missing id or a view of the wrong type. unbind reverses the binding
 * and may run only once.
 */
package com.hd.user.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

/**
 * Holds the bound activity until unbind, so unbind can clear its fields and detect a second call.
 */
public class AddLookUpActivity_ViewBinding implements Unbinder {
  private AddLookUpActivity target;

  /**
   * Kept so unbind can detach the click listener from the confirm view.
   */
  private View view7f1000fb;

  @UiThread
  public AddLookUpActivity_ViewBinding(AddLookUpActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLookUpActivity_ViewBinding(final AddLookUpActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.cbUse = Utils.findRequiredViewAsType(source, R.id.cb_use, "field 'cbUse'", CheckBox.class);
    target.tb01 = Utils.findRequiredViewAsType(source, R.id.tb_01, "field 'tb01'", RadioButton.class);
    target.tb02 = Utils.findRequiredViewAsType(source, R.id.tb_02, "field 'tb02'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.etLookUp = Utils.findRequiredViewAsType(source, R.id.et_look_up, "field 'etLookUp'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etBusinessNumber = Utils.findRequiredViewAsType(source, R.id.et_business_number, "field 'etBusinessNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBack = Utils.findRequiredViewAsType(source, R.id.et_back, "field 'etBack'", EditText.class);
    target.etBackNumber = Utils.findRequiredViewAsType(source, R.id.et_back_number, "field 'etBackNumber'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShui = Utils.findRequiredViewAsType(source, R.id.tv_shui, "field 'tvShui'", TextView.class);
    // The confirm view is both a field and a click target. It is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'toSure'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f1000fb = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the current one has been
    // handled, so a quick double tap does not call toSure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
    target.et_emil = Utils.findRequiredViewAsType(source, R.id.et_emil, "field 'et_emil'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLookUpActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.titleBar = null;
    target.cbUse = null;
    target.tb01 = null;
    target.tb02 = null;
    target.rgGroup = null;
    target.etLookUp = null;
    target.etNumber = null;
    target.etBusinessNumber = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBack = null;
    target.etBackNumber = null;
    target.tvMoney = null;
    target.tvShui = null;
    target.tvConfirm = null;
    target.et_emil = null;
    target.llTop = null;
    target.llPrice = null;

    // Removing the listener drops its reference back to the activity.
    view7f1000fb.setOnClickListener(null);
    view7f1000fb = null;
  }
}
