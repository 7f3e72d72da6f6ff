/*
 * Connects AddRouteActivity's annotated view fields and click methods to the views of a layout,
 * looking each one up by id and failing if an id is missing. The constructor assigns the four view
 * fields and installs debounced listeners that forward clicks on tv_add, ll_send and ll_receive to
 * toAdd, toSend and toEnd. It keeps those three views so unbind can detach their listeners and
 * null every reference. unbind works once; a second call throws IllegalStateException.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class AddRouteActivity_ViewBinding implements Unbinder {
  private AddRouteActivity target;

  private View tvAddView;
  private View llSendView;
  private View llReceiveView;

  @UiThread
  public AddRouteActivity_ViewBinding(AddRouteActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_receive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tv_receive'", TextView.class);
    target.et_route = Utils.findRequiredViewAsType(source, R.id.et_route, "field 'et_route'", EditText.class);
    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'toAdd'");
    tvAddView = view;
    // The debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a quick double tap calls toAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'toSend'");
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive, "method 'toEnd'");
    llReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEnd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail the check above.
    this.target = null;

    target.titleBar = null;
    target.tv_send = null;
    target.tv_receive = null;
    target.et_route = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    llReceiveView.setOnClickListener(null);
    llReceiveView = null;
  }
}
