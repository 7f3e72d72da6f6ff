/*
 * Binds LookUpActivity's title bar and list from a root view into the activity's fields, and
 * routes a debounced click on the add view to the activity's toAdd method. unbind undoes every
 * assignment, detaches that click listener, and may run only once.
 */
package com.hd.user.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class LookUpActivity_ViewBinding implements Unbinder {
  private LookUpActivity target;

  /**
   * Holds the add view so unbind can remove the click listener set on it.
   */
  private View view7f100159;

  @UiThread
  public LookUpActivity_ViewBinding(LookUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookUpActivity_ViewBinding(final LookUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view there has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'toAdd'");
    view7f100159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookUpActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;

    view7f100159.setOnClickListener(null);
    view7f100159 = null;
  }
}
