/*
 * Shows the page at url in a web view built by AgentHelper, with a title bar that shows the page
 * title and steps back through history. initWidget makes the activity the helper's page and chrome
 * callback, opens a session for url, builds the web view and lets subclasses add JavaScript
 * interfaces. Only then does it bind the session to the view. The lifecycle overrides pass pause,
 * resume and destroy to the web view and release the session.
 */
package com.hd.user;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hd.user.component_base.base.mvc.BaseMvcAcitivity;
import com.hd.user.component_base.webview.agent.AgentHelper;
import com.hd.user.component_base.webview.sonic.SonicImpl;
import com.hd.user.titlebar.widget.CommonTitleBar;
import com.just.agentweb.AgentWeb;

@Route(path = "/webview/WebViewActivity")
public class WebViewActivity extends BaseMvcAcitivity implements AgentHelper.ViewClient, AgentHelper.ChromeClient {
    protected SonicImpl mSonicImpl;
    protected AgentWeb mAgentWeb;
    @BindView(R.id.linearLayout)
    protected LinearLayout linearLayout;
    @BindView(R.id.title_bar)
    protected CommonTitleBar titleBar;

    @Autowired
    String url = "";

    @Override
    public int getContentId() {
        return R.layout.activity_web;
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget() {
        AgentHelper.getInstance().setChromeClient(this);
        AgentHelper.getInstance().setViewClient(this);
        mSonicImpl = new SonicImpl(url, this);

        // The session is opened before the web view is built and bound only after setJsInterface,
        // so subclass interfaces are in place before binding.
        mSonicImpl.onCreateSession();
        mAgentWeb = AgentHelper.getInstance().getAgentWeb(this, linearLayout, mSonicImpl, url);
        setJsInterface();

        mSonicImpl.bindAgentWeb(mAgentWeb);

    }

    // subclasses register their JavaScript interfaces here
    protected void setJsInterface() {


    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }


    @Override
    protected void processLogic() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                // back() returns false when there is no page history left, and the left title
                // button then closes the activity.
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        });
    }


    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {


    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // shorten long titles to 10 characters
        if (titleBar != null && !TextUtils.isEmpty(title) && title.length() > 10) {
            // Example: a 14-character title becomes its first 10 characters plus "...", 13 in all;
            // a title of exactly 10 stays as it is.
            title = title.substring(0, 10).concat("...");
        }
        titleBar.getCenterTextView().setText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first, and back with no history left finishes the
        // activity and returns false. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb.back()) {
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return false;
    }

    @Override
    protected void onPause() {
        // mAgentWeb stays null until initWidget builds it, hence the checks in each lifecycle
        // method.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mSonicImpl != null) {
            // The session is released after the web view is destroyed and before the activity's
            // own teardown.
            mSonicImpl.destrory();
        }
        super.onDestroy();
    }
}
