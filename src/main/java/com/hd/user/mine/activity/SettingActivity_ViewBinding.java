/*
 * Connects SettingActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's field, and gives each clickable row and the logout text a debouncing listener
 * that forwards to the activity's onClick. The clickable views are also kept in private fields, so
 * unbind can detach their listeners and drop all references. Binding must happen after the content
 * view is set, since lookups of missing views fail. unbind may run only once.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * These are kept only so unbind can remove the click listeners; tvOutView has no matching
   * activity field.
   */
  private View llInfoView;
  private View llAccountView;
  private View llShareView;
  private View llFeeView;
  private View llXieView;
  private View llYinView;
  private View llAboutView;
  private View tvOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    // castView checks that the view has the expected type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoView = view;
    // DebouncingOnClickListener filters out a rapid repeat click and then passes the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onClick'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener here; SettingActivity sets its own change listener in
    // initWidget.
    target.cbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'cbVoice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fee, "field 'llFee' and method 'onClick'");
    target.llFee = Utils.castView(view, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    llFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xie, "field 'llXie' and method 'onClick'");
    target.llXie = Utils.castView(view, R.id.ll_xie, "field 'llXie'", LinearLayout.class);
    llXieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yin, "field 'llYin' and method 'onClick'");
    target.llYin = Utils.castView(view, R.id.ll_yin, "field 'llYin'", LinearLayout.class);
    llYinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_out is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onClick'");
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no views after unbinding.
    target.titleBar = null;
    target.llInfo = null;
    target.llAccount = null;
    target.cbVoice = null;
    target.llShare = null;
    target.llFee = null;
    target.llXie = null;
    target.llYin = null;
    target.llAbout = null;

    // The listeners are removed because each one holds the activity as its target.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llFeeView.setOnClickListener(null);
    llFeeView = null;
    llXieView.setOnClickListener(null);
    llXieView = null;
    llYinView.setOnClickListener(null);
    llYinView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
