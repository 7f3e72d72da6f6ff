/*
 * Fills CellPhoneActivity's temporary_id from the launching intent's "temporary_id" string extra,
 * after looking up ARouter's SerializationService.
 */
package com.hd.user.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CellPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CellPhoneActivity substitute = (CellPhoneActivity)target;
    // Null when the intent lacks the extra. LoginActivity.weLoginSuccess supplies it through
    // withString when it routes here.
    substitute.temporary_id = substitute.getIntent().getStringExtra("temporary_id");
  }
}
