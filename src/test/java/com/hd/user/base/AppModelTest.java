package com.hd.user.base;

import static org.junit.Assert.assertEquals;

import com.hd.user.component_base.util.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppModelTest {

    @Test
    public void tokenAndUidOutliveTheModelAndFollowTheStore() {
        App.getModel().setAccess_token("tok");
        App.getModel().setUid("42");
        // a new model, as after a restart, reads what was stored
        AppModel restarted = new AppModel();
        assertEquals("tok", restarted.getAccess_token());
        assertEquals("42", SPUtils.getInstance("base").getString("uid"));
        // the observers sign out by clearing the store itself
        SPUtils.getInstance("base").put("access_token", "");
        assertEquals("", App.getModel().getAccess_token());
    }
}
