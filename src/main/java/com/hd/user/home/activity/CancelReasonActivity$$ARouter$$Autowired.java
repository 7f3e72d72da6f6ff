/*
 * Copies the "order_sn" intent extra into CancelReasonActivity's order_sn field when injected with
 * that activity; the field becomes null when the extra is absent, and a target of any other type
 * fails the cast.
 */
package com.hd.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelReasonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelReasonActivity substitute = (CancelReasonActivity)target;
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
