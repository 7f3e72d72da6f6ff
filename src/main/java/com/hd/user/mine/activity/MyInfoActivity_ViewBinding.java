/*
 * Binds MyInfoActivity's views under ButterKnife's Unbinder contract. The constructor looks up
 * each required view in the source tree, stores it into the activity's fields, and attaches
 * debounced click listeners. The three rows forward their clicks to onViewClicked, and the head
 * row forwards to toSelectImg. unbind reverses this by nulling the activity fields and removing
 * every listener, and it may run only once per binding. The four private View fields keep the
 * clickable views so that their listeners can still be removed after the activity fields are
 * cleared.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.component_base.widget.CircleImageView.CircleImageView;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private MyInfoActivity target;

  private View llNickNameView;

  private View llSexView;

  private View llRealNameView;

  private View llHeadView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // This form binds against the window's decor view, so the activity's layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the field, so a layout
    // lacking any of these views breaks at bind time rather than on a later click.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'onViewClicked'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    llNickNameView = view;
    // All three row listeners call the same onViewClicked, which must tell the rows apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_shiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tv_shiming'", TextView.class);
    // The head row has no activity field, so its view is kept only in llHeadView so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'toSelectImg'");
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // Throws IllegalStateException on a second call, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.civHead = null;
    target.llNickName = null;
    target.llSex = null;
    target.llRealName = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_shiming = null;

    // Listeners are removed through the saved views, because the matching activity fields were
    // nulled just above and the head row never had one.
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
