/*
 * Tests the order tab of the main screen. Signed out, the tab offers a login link. Signed in, it
 * lists only the current user's orders, which are seeded straight into server.orders. It filters
 * them with the 已完成 and 进行中 tabs and opens a screen chosen by each order's status. Each seeded
 * order carries its number at the end of the destination text, so a row is found and tapped by
 * that text.
 */
package com.hd.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hd.user.Host;
import com.hd.user.JPTabMainActivity;
import com.hd.user.R;
import com.hd.user.entrance.activity.LoginActivity;
import com.hd.user.home.activity.AlreadyCancelActivity;
import com.hd.user.home.activity.OrderFinishActivity;
import com.hd.user.home.activity.OrderInfoActivity;
import com.hd.user.home.activity.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns true only when a matching view is actually shown, so rows in a hidden tab count as
     * absent. findViewsWithText matches any text that contains the string, ignoring case.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return true;
        return false;
    }

    /**
     * Builds a new main screen on each call, switches to the 订单 tab and returns that tab's
     * rv_list.
     */
    private static View orderTab() {
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.tabbar), "订单");
        Host.settle(300);
        return main.findViewById(R.id.rv_list);
    }

    private void order(Map<String, String> user, String orderSn, String status, String statusStr) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_sn", orderSn);
        order.put("uid", user.get("uid"));
        order.put("status", status);
        order.put("status_str", statusStr);
        order.put("use_time", "现在用车");
        order.put("car_title", "小面包车");
        order.put("money", "30.00");
        order.put("start", Map.of("local", "国贸商城"));
        // Adding the order number gives each row its own text, for example 北京南站 HD01.
        order.put("end", Map.of("local", "北京南站 " + orderSn));
        server.orders.orders.put(orderSn, order);
    }

    private static Class<?> opened(View list, String text) {
        Host.tap(list, text);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // substring(5) drops the five characters 北京南站 and the space. So 北京南站 HD01 yields HD01, the
        // order_sn the opened screen must receive.
        assertEquals(text.substring(5), started.getStringExtra("order_sn"));
        assertEquals("30.00", started.getStringExtra("money"));
        // Returns null when the started intent names no component.
        return started.getComponent() == null ? null : classOf(started);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be found is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void signedOutTheListAsksForLogin() {
        View list = orderTab();
        assertTrue(shows(list, "请先登录，点击登录"));
        Host.tap(list, "请先登录，点击登录");
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void ordersAreListedByStateAndEachOpensTheScreenOfItsStatus() {
        Map<String, String> user = Host.signIn(server, "13800000008");
        order(user, "HD01", "4", "装货中");
        order(user, "HD02", "7", "已完成");
        order(user, "HD03", "-1", "已取消");
        // HD04 belongs to a second user. Signing the first user back in afterwards means only the
        // first user's orders should be listed.
        order(Host.signIn(server, "13800000009"), "HD04", "2", "等待接单");
        Host.signIn(server, "13800000008");
        View list = orderTab();
        // The test waits for the last order seeded for this user before checking the others.
        Host.until(() -> shows(list, "北京南站 HD03"));
        assertTrue(shows(list, "北京南站 HD01"));
        assertFalse(shows(list, "北京南站 HD04"));
        // Each status maps to its own screen: 4 opens OrderInfoActivity, 7 opens
        // OrderFinishActivity, -1 opens AlreadyCancelActivity and, below, 1 opens PayActivity.
        assertEquals(OrderInfoActivity.class, opened(list, "北京南站 HD01"));
        assertEquals(OrderFinishActivity.class, opened(list, "北京南站 HD02"));
        assertEquals(AlreadyCancelActivity.class, opened(list, "北京南站 HD03"));

        Host.tap(list.getRootView(), "已完成");
        Host.until(() -> !shows(list, "北京南站 HD01"));
        assertTrue(shows(list, "北京南站 HD02"));
        assertFalse(shows(list, "北京南站 HD03"));
        // HD05 is added after the list has loaded. For it to appear, switching back to 进行中 must
        // fetch from the server again.
        order(user, "HD05", "1", "待支付");
        Host.tap(list.getRootView(), "进行中");
        Host.until(() -> shows(list, "北京南站 HD05"));
        assertEquals(PayActivity.class, opened(list, "北京南站 HD05"));
    }
}
