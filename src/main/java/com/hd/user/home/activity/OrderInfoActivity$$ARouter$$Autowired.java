/*
 * Copies the "order_sn" string extra from the launching Intent into OrderInfoActivity's order_sn
 * field when ARouter injection runs for that activity.
 */
package com.hd.user.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter auto generate by arouter-compiler scaffold, do not modify!!
 * Autowired Helper for com.hd.user.home.activity.OrderInfoActivity
 */
@SuppressWarnings("ALL")
public class OrderInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderInfoActivity substitute = (OrderInfoActivity)target;
    // A missing extra leaves order_sn null, and that value goes unchanged into the activity's
    // first getData call.
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
