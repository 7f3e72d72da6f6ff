/*
 * Assigns DriverRecruitActivity's WebView, share and download images, and close and right
 * containers from views under a source view, then clears them again in unbind. No click listeners
 * are attached here; the activity sets its own in initWidget.
 */
package com.hd.user.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.user.R;

public class DriverRecruitActivity_ViewBinding implements Unbinder {
  private DriverRecruitActivity target;

  @UiThread
  public DriverRecruitActivity_ViewBinding(DriverRecruitActivity target) {
    // The window's decor view is the search root, so the layout must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverRecruitActivity_ViewBinding(DriverRecruitActivity target, View source) {
    this.target = target;

    target.wbDetail = Utils.findRequiredViewAsType(source, R.id.wb_detail, "field 'wbDetail'", WebView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRecruitActivity target = this.target;
    // unbind works once; a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbDetail = null;
    target.ivShare = null;
    target.ivDown = null;
    target.llClose = null;
    target.llRight = null;
  }
}
