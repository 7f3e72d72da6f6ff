/*
 * Fills RealNameActivity's @Autowired fields from its launch intent, reading name and num as
 * string extras under the keys "name" and "num". inject must run before those fields are read.
 */
package com.hd.user.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RealNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RealNameActivity substitute = (RealNameActivity)target;
    // An absent extra leaves the field null, which RealNameActivity's isEmpty checks treat as
    // nothing to prefill.
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.num = substitute.getIntent().getStringExtra("num");
  }
}
