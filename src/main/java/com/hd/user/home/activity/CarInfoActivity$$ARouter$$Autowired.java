/*
 * Copies the "carId" intent extra into CarInfoActivity's carId field when injected with that
 * activity; the field becomes null when the extra is absent, and a target of any other type fails
 * the cast.
 */
package com.hd.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarInfoActivity substitute = (CarInfoActivity)target;
    substitute.carId = substitute.getIntent().getStringExtra("carId");
  }
}
