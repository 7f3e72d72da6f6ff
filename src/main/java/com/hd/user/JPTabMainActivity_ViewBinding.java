/*
 * Binds the three views of JPTabMainActivity by id into its fields, and clears those fields again
 * on unbind.
 */
package com.hd.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;

public class JPTabMainActivity_ViewBinding implements Unbinder {
  private JPTabMainActivity target;

  @UiThread
  public JPTabMainActivity_ViewBinding(JPTabMainActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JPTabMainActivity_ViewBinding(JPTabMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.layoutPager = Utils.findRequiredViewAsType(source, R.id.layout_pager, "field 'layoutPager'", FrameLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'mTabBar'", JPTabBar.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JPTabMainActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPager = null;
    target.mTabBar = null;
    target.rlContent = null;
  }
}
