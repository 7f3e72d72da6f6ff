/*
 * Looks up the city picker's eight views by id, stores them in ChooseCityActivity fields, and
 * clears them again in unbind. The one-argument constructor searches the activity's window decor
 * view. No listeners are attached here, so unbind only nulls fields.
 */
package com.hd.user.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hd.user.R;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.hd.user.weight.SideLetterBar;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the quoted field, when the layout lacks that id or holds
    // a view of another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.tvLetterOverlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'tvLetterOverlay'", TextView.class);
    target.sideLetterBar = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'sideLetterBar'", SideLetterBar.class);
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // target is the only record that the binding is live. Clearing it before the fields makes a
    // second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.mListView = null;
    target.tvLetterOverlay = null;
    target.sideLetterBar = null;
    target.mResultListView = null;
    target.emptyView = null;
  }
}
