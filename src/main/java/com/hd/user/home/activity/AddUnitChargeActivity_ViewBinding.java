/*
 * Connects AddUnitChargeActivity's fields to its layout views and routes clicks: the licence image
 * goes to toSelectImg and the confirm view to toAdd. Each lookup is required and throws if the
 * view is missing or of the wrong type. unbind clears the fields, removes both listeners and may
 * run only once.
 */
package com.hd.user.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class AddUnitChargeActivity_ViewBinding implements Unbinder {
  private AddUnitChargeActivity target;

  /**
   * Kept so unbind can detach the image view's click listener.
   */
  private View view7f1001fe;

  /**
   * The confirm view has no field in the activity. This reference exists only so unbind can detach
   * its listener.
   */
  private View view7f1000fb;

  @UiThread
  public AddUnitChargeActivity_ViewBinding(AddUnitChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUnitChargeActivity_ViewBinding(final AddUnitChargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.et_unit_name = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'et_unit_name'", EditText.class);
    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    // The image view is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'toSelectImg'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view7f1001fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImg();
      }
    });
    // A missing confirm view still throws, even though only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'toAdd'");
    view7f1000fb = view;
    // Debouncing ignores rapid repeat taps, so a quick double tap does not call toAdd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUnitChargeActivity target = this.target;
    // A second unbind throws here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_unit_name = null;
    target.et_person_name = null;
    target.et_code = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.iv_photo = null;

    // Removing the listeners releases their references to the activity.
    view7f1001fe.setOnClickListener(null);
    view7f1001fe = null;
    view7f1000fb.setOnClickListener(null);
    view7f1000fb = null;
  }
}
