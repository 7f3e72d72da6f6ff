/*
 * Web screen reached by route path that opens the injected url in an AgentWeb view backed by a
 * Sonic session, and exposes a JavaScript object named "android". A page calls getCity to store an
 * id and open a city chooser. The chosen code and that id go to shouFei. On success this screen
 * finishes with a fade and reopens itself on the url returned in the response.
 */
package com.hd.user.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hd.user.R;
import com.hd.user.WebViewActivity;
import com.hd.user.component_base.okgo.BaseObserver;
import com.hd.user.component_base.okgo.BaseResponse;
import com.hd.user.component_base.webview.agent.AgentHelper;
import com.hd.user.component_base.webview.sonic.SonicImpl;
import com.hd.user.entrance.bean.ShouFeiBean;
import com.hd.user.entrance.mvp.model.EntranceModel;

@Route(path = "/entrance/SimpleWebViewActivity")
public class SimpleWebViewActivity extends WebViewActivity implements AgentHelper.ViewClient, AgentHelper.ChromeClient {
  /**
   * Same object as this, kept for use inside the anonymous Runnable.
   */
  Activity activity;
  /**
   * Filled from the "url" intent extra by the routing injector.
   */
  @Autowired
  String url = "";

  /**
   * Set by the page through the JavaScript bridge and sent together with the chosen city code.
   */
  private String carId;

  /**
   * Set only after a successful shouFei call, so other exits keep the default transition.
   */
  private boolean finishAnmi = false;

  @Override
  public int getContentId() {
    return super.getContentId();
  }

  @Override
  protected void initWidget() {
    activity = this;
    AgentHelper.getInstance().setChromeClient(this);
    AgentHelper.getInstance().setViewClient(this);
    // Web view setup is deferred by 100 ms on the main thread. setJsInterface must come after
    // mAgentWeb is assigned because it dereferences mAgentWeb, and the bridge is added before
    // bindAgentWeb.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mSonicImpl = new SonicImpl(url, activity);
        mSonicImpl.onCreateSession();
        mAgentWeb = AgentHelper.getInstance().getAgentWeb(activity, linearLayout, mSonicImpl, url);
        setJsInterface();
        mSonicImpl.bindAgentWeb(mAgentWeb);
      }
    }, 100);
  }

  @Override
  protected void processLogic() {
    super.processLogic();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
  }

  @Override
  protected void setJsInterface() {
    super.setJsInterface();
    // Page scripts reach this object as window.android, and only its JavascriptInterface-annotated
    // methods can be called.
    mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A chooser that returns no intent is ignored.
    if (data == null) {
      return;
    }
    // The chosen city's "code" extra is read whenever the result is OK.
    if (resultCode == Activity.RESULT_OK) {
      getCity(data.getStringExtra("code"));
    }
  }

  class AndroidInterface {

    @JavascriptInterface
    public void getCity(String id) {
      carId = id;
      // Request code 1014 routes the chooser's result back through onActivityResult.
      ARouter.getInstance().build("/home/ChooseCityActivity").navigation(SimpleWebViewActivity.this, 1014);
    }

  }

  @Override
  public void finish() {
    super.finish();
    // The fade-out replaces the exit animation only on the reload path that getCity sets up.
    if (finishAnmi) {
      overridePendingTransition(0, R.anim.splash_fade_out);
    }
  }

  private void getCity(String code) {
    // For example, the page calls getCity with an id and carId keeps it; the chooser then returns
    // a code, and this call sends both.
    EntranceModel.getInstance().shouFei(code, carId, new BaseObserver<BaseResponse, ShouFeiBean>(this, ShouFeiBean.class, false) {
      @Override
      protected void onSuccess(ShouFeiBean data) {
        // Set before finish so the overridden finish applies the fade-out. A new instance then
        // opens on the response url with fade transitions.
        finishAnmi = true;
        SimpleWebViewActivity.this.finish();
        ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", "收费标准").withString("url", data.getUrl()).withTransition(R.anim.splash_fade_in,
            R.anim.splash_fade_out).navigation(SimpleWebViewActivity.this);
      }
    });
  }
}
