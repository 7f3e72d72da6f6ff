/*
 * Fills EditNameActivity's title bar and input fields from views under a source view, and sends
 * taps on the save view to toSave through a debouncing listener. The save view is not a field on
 * the activity, so it is held here for unbind to detach its listener.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View view7f09007b;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // Only the click is bound for this id, yet the lookup is still required and fails at binding
    // time if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'toSave'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etInput = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
