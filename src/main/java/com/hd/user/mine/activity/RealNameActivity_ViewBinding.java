/*
 * Binds RealNameActivity's title bar and two text inputs from a view tree and routes debounced
 * clicks on tv_save to toSave. The save view is held in saveView because the activity has no field
 * for it, which lets unbind remove its listener. unbind also nulls the three activity fields and
 * throws if it is called twice.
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

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View saveView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    // Fails at bind time with an exception naming toSave if tv_save is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'toSave'");
    saveView = view;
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
    RealNameActivity target = this.target;
    // The first unbind nulls target, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etName = null;
    target.etId = null;

    // The listener is removed through the saved view, because the activity has no field for the
    // save view.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
