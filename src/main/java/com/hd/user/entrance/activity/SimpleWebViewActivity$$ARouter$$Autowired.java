/*
 * Copies the "url" intent extra into a SimpleWebViewActivity's url field when routing injection is
 * run on it.
 */
package com.hd.user.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if this is injected into any other object.
    SimpleWebViewActivity substitute = (SimpleWebViewActivity)target;
    // getStringExtra returns null when no "url" extra was sent, and that null replaces the field's
    // empty-string default.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
