package com.hd.user.component_base.webview.sonic;

import android.content.Context;

import com.just.agentweb.AgentWeb;

/**
 * A web page's loading session. The VasSonic page cache is not served, so the session keeps no
 * cache and binding simply loads the page.
 */
public class SonicImpl {
    private final String url;

    public SonicImpl(String url, Context context) {
        this.url = url;
    }

    public void onCreateSession() {
    }

    public void bindAgentWeb(AgentWeb agentWeb) {
        agentWeb.getUrlLoader().loadUrl(url);
    }

    public void destrory() {
    }
}
