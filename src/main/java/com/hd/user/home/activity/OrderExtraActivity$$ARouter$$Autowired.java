/*
 * Copies the launching intent's "extra" string into OrderExtraActivity's extra field during
 * ARouter injection; the target must be an OrderExtraActivity or the cast fails.
 */
package com.hd.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderExtraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderExtraActivity substitute = (OrderExtraActivity)target;
    // Becomes null when the intent carries no such extra.
    substitute.extra = substitute.getIntent().getStringExtra("extra");
  }
}
