/*
 * Fills WebViewActivity's url field from the launching intent when injection runs.
 */
package com.hd.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    // getStringExtra returns null when there is no "url" extra, which replaces the "" default.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
