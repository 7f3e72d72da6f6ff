/*
 * Fills a ConfirmOrderActivity's route fields from its launching Intent when inject is given that
 * activity: temporary_id, timeStr and timeLong are read as string extras (null when absent), and
 * type is read as an int extra that falls back to the field's current value.
 */
package com.hd.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.temporary_id = substitute.getIntent().getStringExtra("temporary_id");
    substitute.timeStr = substitute.getIntent().getStringExtra("timeStr");
    substitute.timeLong = substitute.getIntent().getStringExtra("timeLong");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
