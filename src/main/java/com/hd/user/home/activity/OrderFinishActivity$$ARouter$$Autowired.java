/*
 * Copies the launching intent's "order_sn" string into OrderFinishActivity's order_sn field during
 * ARouter injection; a missing extra leaves the field null, and the cast needs an
 * OrderFinishActivity.
 */
package com.hd.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderFinishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderFinishActivity substitute = (OrderFinishActivity)target;
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
