/*
 * Binds MySubActivity's title bar, RecyclerView and SmartRefreshLayout fields from a view tree,
 * with no click listeners, and clears those fields again in unbind. The single-argument
 * constructor uses the activity's decor view as the tree. unbind throws IllegalStateException if
 * it is called a second time.
 */
package com.hd.user.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySubActivity_ViewBinding implements Unbinder {
  private MySubActivity target;

  @UiThread
  public MySubActivity_ViewBinding(MySubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySubActivity_ViewBinding(MySubActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubActivity target = this.target;
    // The first unbind nulls target, so any repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.srlLayout = null;
  }
}
