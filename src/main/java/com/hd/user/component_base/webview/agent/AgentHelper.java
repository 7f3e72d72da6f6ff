/*
 * A process-wide singleton holds the ViewClient and ChromeClient registered last; getAgentWeb
 * builds an AgentWeb that fills the given parent, shows the default progress indicator and
 * forwards progress, title, URL-override and page start and finish events to those clients. The
 * setters have to run before getAgentWeb, because it copies the current clients at build time.
 * Later setter calls don't reach a view that is already built.
 */
package com.hd.user.component_base.webview.agent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.hd.user.component_base.webview.sonic.SonicImpl;
import com.just.agentweb.AgentWeb;

/**
 * Builds a screen's web view and passes its page and title events to the clients the screen
 * registered just before.
 */
public class AgentHelper {
    private static final AgentHelper INSTANCE = new AgentHelper();
    /**
     * Neither field is ever reset, so a screen that registers no client gets the one the previous
     * screen set.
     */
    private ViewClient viewClient;
    private ChromeClient chromeClient;

    public static AgentHelper getInstance() {
        return INSTANCE;
    }

    public void setViewClient(ViewClient viewClient) {
        this.viewClient = viewClient;
    }

    public void setChromeClient(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    /**
     * The page itself is loaded by sonic.bindAgentWeb.
     */
    public AgentWeb getAgentWeb(Activity activity, ViewGroup parent, SonicImpl sonic, String url) {
        // These are copied into locals now, so each web view keeps the clients it was built with
        // even if another screen replaces the singleton's fields later.
        ViewClient views = viewClient;
        ChromeClient chrome = chromeClient;
        return AgentWeb.with(activity)
                .setAgentWebParent(parent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // A screen may register no chrome client, and then progress and title
                        // events are simply dropped.
                        if (chrome != null) chrome.onProgressChanged(view, newProgress);
                    }

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        if (chrome != null) chrome.onReceivedTitle(view, title);
                    }
                })
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The client is only told about the URL; returning false always lets the
                        // WebView load it, whatever the client does.
                        if (views != null) views.shouldOverrideUrlLoading(view, url);
                        return false;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        if (views != null) views.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (views != null) views.onPageFinished(view, url);
                    }
                })
                .createAgentWeb()
                .ready()
                .get();
    }

    /**
     * shouldOverrideUrlLoading returns void here, so a client can watch navigations but cannot
     * cancel them.
     */
    public interface ViewClient {
        void shouldOverrideUrlLoading(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);
    }

    public interface ChromeClient {
        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);
    }
}
