/*
 * Binds the YiJianActivity views by id into the activity's fields. Clicks on three checkboxes, the
 * add image and one text view all go to the activity's single onViewClicked, which tells them
 * apart by view id. Each clickable view is also kept in a field here, so unbind can detach its
 * listener after clearing the activity's fields. The one-argument constructor uses the window's
 * decor view as the root, so the content view must already be set.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class YiJianActivity_ViewBinding implements Unbinder {
  private YiJianActivity target;

  /**
   * Kept only so unbind can remove the click listeners once the activity's fields have been
   * nulled.
   */
  private View cbBox01View;
  private View cbBox02View;
  private View cbBox03View;
  private View ivAddView;
  private View tvTextView;

  @UiThread
  public YiJianActivity_ViewBinding(YiJianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiJianActivity_ViewBinding(final YiJianActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // findRequiredView throws with the quoted description when the id is absent. castView then
    // checks the type separately, because the raw view also needs a listener.
    view = Utils.findRequiredView(source, R.id.cb_box01, "field 'cbBox01' and method 'onViewClicked'");
    target.cbBox01 = Utils.castView(view, R.id.cb_box01, "field 'cbBox01'", CheckBox.class);
    cbBox01View = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, and it does so across all such listeners. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_box02, "field 'cbBox02' and method 'onViewClicked'");
    target.cbBox02 = Utils.castView(view, R.id.cb_box02, "field 'cbBox02'", CheckBox.class);
    cbBox02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_box03, "field 'cbBox03' and method 'onViewClicked'");
    target.cbBox03 = Utils.castView(view, R.id.cb_box03, "field 'cbBox03'", CheckBox.class);
    cbBox03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etInput and tvConfirm get no listener here, so clicks on tvConfirm do not pass through this
    // class.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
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
    YiJianActivity target = this.target;
    // Fails fast on a second unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cbBox01 = null;
    target.cbBox02 = null;
    target.cbBox03 = null;
    target.etInput = null;
    target.ivAdd = null;
    target.tvConfirm = null;
    target.tvText = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // these anonymous classes.
    cbBox01View.setOnClickListener(null);
    cbBox01View = null;
    cbBox02View.setOnClickListener(null);
    cbBox02View = null;
    cbBox03View.setOnClickListener(null);
    cbBox03View = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
  }
}
