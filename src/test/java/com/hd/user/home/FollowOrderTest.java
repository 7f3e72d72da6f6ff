/*
 * Follows a paid order through the screens for its progress, its cancellation and its completion;
 * the test plays the driver's side by sending operations to the local server. payAnOrder credits
 * the user 200, registers one driver and pays one 50.00 order from balance, and paidOrder repeats
 * the draft, coupon, submit and pay calls for further orders. done accepts the current order and
 * advances it four times to the finished state, and open builds a screen on the current orderSn.
 * The helpers read view text, match only shown views, read the order screen's private fields by
 * reflection and find the open dialog holding a given view.
 */
package com.hd.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.hd.user.Host;
import com.hd.user.JPTabMainActivity;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.entrance.activity.SimpleWebViewActivity;
import com.hd.user.home.activity.AlreadyCancelActivity;
import com.hd.user.home.activity.CancelReasonActivity;
import com.hd.user.home.activity.DriverInfoActivity;
import com.hd.user.home.activity.FeesDescriptionActivity;
import com.hd.user.home.activity.OrderFinishActivity;
import com.hd.user.home.activity.OrderInfoActivity;
import com.hd.user.mine.activity.MyConponsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import standin.server.StandInServer;

/**
 * A paid 10 km order of the smallest van (50.00 yuan) from 国贸商城 to 北京西站; the driver's side is
 * played through the server's operations.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowOrderTest {
    private StandInServer server;
    private Map<String, String> user;
    /**
     * The order the screens open on; payAnOrder sets it, and tests that pay another order reassign
     * it.
     */
    private String orderSn;

    @Before
    public void payAnOrder() throws Exception {
        server = Host.server();
        user = Host.signIn(server, "13800000015");
        // A balance of 200 pays this 50.00 order and later ones; after the cancel test's 40.00
        // order is refunded, 150.00 is left.
        server.operate("credit:13800000015:200:充值");
        // The one driver registered here, so an accepted order shows 张师傅 with plate 京A12345.
        server.operate("driver:张师傅:13900000001:1:京A12345");
        orderSn = paidOrder("0");
    }

    private String paidOrder(String couponId) {
        // Address JSON template that takes place name, street address, latitude and longitude.
        String address = "{\"local\":\"%s\",\"address\":\"%s\",\"floor\":\"3层\",\"latitude\":\"%s\",\"longitude\":\"%s\"}";
        answer("createTemporaryOrder", "type", "1", "car_id", "1", "car_spec", "[]", "distance", "10000", "unit_id", "",
                "start", String.format(address, "国贸商城", "北京市朝阳区建国门外大街1号", "39.9087", "116.4599"),
                "end", String.format(address, "北京西站", "北京市丰台区莲花池东路118号", "39.8946", "116.3219"));
        // With "0" the order stays at 50.00, while "1" in the cancel test makes it 40.00.
        answer("useCoupon", "temporary_id", new ArrayList<>(server.orders.drafts.keySet()).get(0), "coupon_log_id", couponId);
        answer("submitOrder", "temporary_id", new ArrayList<>(server.orders.drafts.keySet()).get(0), "type", "1", "use_time", "",
                "mobile", "13800000015", "follow_num", "0", "driver", "", "remark", "");
        // Takes the last key in the order map's iteration order as the order just submitted.
        String sn = new ArrayList<>(server.orders.orders.keySet()).get(server.orders.orders.size() - 1);
        // Paid from balance, so no cashier step is involved.
        answer("pay", "order_sn", sn, "pay_type", "balance");
        return sn;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void answer(String service, String... keyValues) {
        Host.answer(server, user, service, keyValues);
    }

    /**
     * Four advances after acceptance take the order through loading, transport and unloading to
     * the finished state that brings up the rating dialog.
     */
    private void done() {
        server.operate("accept:" + orderSn + ":501:39.95,116.40");
        for (int step = 0; step < 4; step++) server.operate("advance:" + orderSn);
    }

    private <A extends Activity> A open(Class<A> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("order_sn", orderSn)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Counts only views actually on screen, so text in hidden status rows does not match.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return true;
        return false;
    }

    /**
     * Reads a private field of the order screen; a missing field fails the test as an assertion
     * error.
     */
    private static Object field(OrderInfoActivity page, String name) {
        try {
            Field field = OrderInfoActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The number of drivers notified that the searching marker shows. */
    private static String pushNum(OrderInfoActivity page) {
        return (String) field(page, "pushNum");
    }

    /** Whether the wait counter thread ends within two seconds. */
    private static boolean ends(Thread counter) throws InterruptedException {
        // join waits at most 2000 ms and does not fail on timeout, so whether the thread is still
        // alive afterwards is the answer.
        counter.join(2000);
        return !counter.isAlive();
    }

    /** The dialog on screen holding this view, or null. */
    private static Dialog dialogWith(int id) {
        // Goes through every dialog shown so far and skips dismissed ones, because the wait-rule
        // dialog and the loading-time dialog both hold tv_left_time01.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /**
     * Opens the screen an activity asked for after checking it is the expected class; the request
     * code is not checked here.
     */
    private static <A extends Activity> A follow(ShadowActivity.IntentForResult asked, Class<A> screen) {
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, asked.intent).setup().get();
    }

    @Test
    public void theStatusScreenFollowsTheOrderThroughItsPolling() {
        OrderInfoActivity page = open(OrderInfoActivity.class);
        View screen = page.getWindow().getDecorView();
        Host.until(() -> text(screen, R.id.title_bar_center).equals("等待接单"));
        assertTrue(shows(screen, "正在为您寻找附近的司机"));
        // With one registered driver, the searching marker reports one notified driver;
        // registering a second must raise it to 2 on a later poll.
        assertEquals("1", pushNum(page));
        server.operate("driver:李师傅:13900000002:1:京B54321");
        Host.passUntil(() -> pushNum(page).equals("2"));

        // Acceptance places the driver at 39.95,116.40, and the screen shows the distance and time
        // from there to the loading address.
        server.operate("accept:" + orderSn + ":501:39.95,116.40");
        Host.passUntil(() -> text(screen, R.id.tv_name).equals("张师傅"));
        assertEquals("京A12345·小面包车", text(screen, R.id.tv_car_number));
        Host.passUntil(() -> shows(screen, "距离装货地8.9公里 预计17分钟到达"));
        server.operate("position:" + orderSn + ":39.92,116.44");
        Host.passUntil(() -> shows(screen, "距离装货地2.7公里 预计5分钟到达"));
        // The second marker on the map is the driver's car, moved to the position just sent.
        Marker car = ((MapView) page.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(1);
        assertEquals(39.92, car.getPosition().latitude, 1e-9);

        server.operate("advance:" + orderSn);
        Host.passUntil(() -> text(screen, R.id.title_bar_center).equals("装货中"));
        // Entering loading shows the wait-fee rule dialog for the order's vehicle, which is
        // dismissed before the wait timer is read.
        assertEquals("等候费计费规则（小面包车）", text(dialogWith(R.id.tv_left_time01).getWindow().getDecorView(), R.id.tv_text));
        dialogWith(R.id.tv_left_time01).findViewById(R.id.tv_know).performClick();
        // The timer reads minutes and seconds since loading began, under ten minutes here.
        Host.passUntil(() -> text(screen, R.id.tv_wait_time).matches("00:0\\d:\\d\\d"));
        assertTrue(shows(screen, "等待装货中"));
        server.operate("advance:" + orderSn);
        Host.passUntil(() -> text(screen, R.id.title_bar_center).equals("运输中"));
        // In transport the timer is cleared, and the same dialog layout reports the loading time.
        Host.until(() -> text(screen, R.id.tv_wait_time).isEmpty());
        assertTrue(text(dialogWith(R.id.tv_left_time01).getWindow().getDecorView(), R.id.tv_text).startsWith("本单装卸用时"));
        page.finish();
    }

    @Test
    public void theWaitCounterRunsOnceAtATimeAndEndsWithTheWaitOrTheScreen() throws InterruptedException {
        server.operate("accept:" + orderSn + ":501:39.95,116.40");
        server.operate("advance:" + orderSn);
        // A screen opened on an order in loading starts the wait counter thread; destroying the
        // screen must end that thread.
        ActivityController<OrderInfoActivity> left = Robolectric.buildActivity(OrderInfoActivity.class, new Intent().putExtra("order_sn", orderSn)).setup();
        Host.until(() -> field(left.get(), "thread") != null);
        Thread loading = (Thread) field(left.get(), "thread");
        left.pause().stop().destroy();
        assertTrue(ends(loading));

        OrderInfoActivity page = open(OrderInfoActivity.class);
        View screen = page.getWindow().getDecorView();
        Host.until(() -> field(page, "thread") != null);
        Thread first = (Thread) field(page, "thread");
        // loaded and at the drop-off between two polls
        server.operate("advance:" + orderSn);
        server.operate("advance:" + orderSn);
        // The screen goes from loading straight to unloading; the counter started for loading ends
        // and a new one replaces it.
        Host.passUntil(() -> text(screen, R.id.title_bar_center).equals("卸货中"));
        assertTrue(ends(first));
        Thread unloading = (Thread) field(page, "thread");
        server.operate("advance:" + orderSn);
        // Completing the order brings up the rating dialog and must end the unloading counter too.
        Host.passUntil(() -> dialogWith(R.id.rating_bar) != null);
        assertTrue(ends(unloading));
        // After a further 1.5 s, nothing has written to the timer again.
        Host.settle(1500);
        assertEquals("", text(screen, R.id.tv_wait_time));
    }

    @Test
    public void beforeItsOrderLoadsAScreensRowsDoNothing() {
        // With an empty token every order request is refused with 请先登录, so none of the three
        // screens loads its order.
        App.getModel().setAccess_token("");
        OrderInfoActivity following = open(OrderInfoActivity.class);
        AlreadyCancelActivity cancelled = open(AlreadyCancelActivity.class);
        OrderFinishActivity finished = open(OrderFinishActivity.class);
        Host.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Host.settle(300);
        // The copy, cancel and call rows are clicked with no order loaded, and none of them may
        // put anything on the clipboard.
        for (int id : new int[]{R.id.tv_copy, R.id.ll_cancel_order, R.id.ll_call_service}) following.findViewById(id).performClick();
        for (int id : new int[]{R.id.tv_copy, R.id.ll_kefu, R.id.civ_head}) cancelled.findViewById(id).performClick();
        for (int id : new int[]{R.id.tv_copy, R.id.ll_call_service, R.id.ll_call_driver, R.id.civ_head}) finished.findViewById(id).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void cancellingConfirmsTakesTheChosenReasonAndShowsTheCancelledOrderAndGivesBackItsCoupon() {
        // Points the cancel rule link at a page on the local server, so the url in the started
        // intent can be compared.
        App.getModel().setCancel_rule(server.url("/page/cancel_rule.html"));
        // A 满30减10 coupon for the order paid next, which then costs 40.00.
        server.operate("coupon:13800000015:10:30:2099-12-31:满30减10");
        // This second order replaces the one from payAnOrder for the rest of the test.
        orderSn = paidOrder("1");
        OrderInfoActivity page = open(OrderInfoActivity.class);
        Host.until(() -> text(page.getWindow().getDecorView(), R.id.title_bar_center).equals("等待接单"));
        // The title bar's right button asks for confirmation first; the dialog's tv_cancel is what
        // goes on to the reasons screen.
        page.findViewById(R.id.title_bar_right).performClick();
        Dialog confirm = dialogWith(R.id.tv_cancel);
        assertEquals("订单高峰期，货的响应可能延迟", text(confirm.getWindow().getDecorView(), R.id.tv_text));
        confirm.findViewById(R.id.tv_cancel).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        // The reasons screen is expected under request code 1017.
        assertEquals(1017, asked.requestCode);
        CancelReasonActivity reasons = follow(asked, CancelReasonActivity.class);
        View list = reasons.findViewById(R.id.rv_list);
        Host.until(() -> shows(list, "计划有变，不需要用车了"));

        reasons.findViewById(R.id.tv_cancel_rule).performClick();
        Intent rule = shadowOf(reasons).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(server.url("/page/cancel_rule.html"), rule.getStringExtra("url"));

        Host.tap(list, "司机迟迟未到");
        Host.settle(1000);
        reasons.findViewById(R.id.tv_confirm).performClick();
        Host.until(reasons::isFinishing);
        // The reasons screen's result code, with no data, closes the order screen.
        shadowOf(page).receiveResult(asked.intent, shadowOf(reasons).getResultCode(), null);
        assertTrue(page.isFinishing());
        // The reasons screen itself starts the cancelled-order screen; wrapping that intent with
        // code -1 only lets follow check and build it.
        AlreadyCancelActivity cancelled = follow(new ShadowActivity.IntentForResult(shadowOf(reasons).getNextStartedActivity(), -1, null), AlreadyCancelActivity.class);
        View screen = cancelled.getWindow().getDecorView();
        Host.until(() -> text(screen, R.id.tv_pay_state).equals("已退款"));
        // The 40.00 actually paid is refunded in full: 200 − 50 − 40 + 40 leaves 150.00, and the
        // coupon is back in the user's list.
        assertEquals("已退回余额¥40.00", text(screen, R.id.tv_pay_text));
        assertTrue(shows(screen, "司机迟迟未到"));
        assertEquals("150.00", server.wallet.balance(user.get("uid")));
        MyConponsActivity coupons = Robolectric.buildActivity(MyConponsActivity.class).setup().get();
        Host.until(() -> shows(coupons.getWindow().getDecorView(), "满30减10"));
    }

    @Test
    public void pastTheFreeWindowCancellingKeepsAFeeAndOnceLoadingItIsNoLongerOffered() {
        server.operate("accept:" + orderSn + ":501:39.95,116.40");
        // the driver took it six minutes ago
        server.orders.orders.get(orderSn).put("accept_time", System.currentTimeMillis() / 1000 - 6 * 60);
        // Cancelling without picking a reason, six minutes after acceptance, refunds 40.00 of the
        // 50.00 and keeps 10.00 as the fee.
        CancelReasonActivity reasons = open(CancelReasonActivity.class);
        Host.until(() -> shows(reasons.findViewById(R.id.rv_list), "计划有变，不需要用车了"));
        reasons.findViewById(R.id.tv_confirm).performClick();
        Host.until(reasons::isFinishing);
        AlreadyCancelActivity cancelled = open(AlreadyCancelActivity.class);
        Host.until(() -> text(cancelled.getWindow().getDecorView(), R.id.tv_pay_text).equals("已退回余额¥40.00，取消费¥10.00"));

        orderSn = paidOrder("0");
        server.operate("accept:" + orderSn + ":501:39.95,116.40");
        // One advance puts the new order in loading; there the cancel row is hidden, and the
        // reasons screen refuses with a toast and stays open.
        server.operate("advance:" + orderSn);
        OrderInfoActivity page = open(OrderInfoActivity.class);
        Host.until(() -> text(page.getWindow().getDecorView(), R.id.title_bar_center).equals("装货中"));
        assertFalse(page.findViewById(R.id.ll_cancel_root).isShown());
        CancelReasonActivity late = open(CancelReasonActivity.class);
        Host.settle(1000);
        late.findViewById(R.id.tv_confirm).performClick();
        Host.until(() -> "司机已开始装货，无法取消订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(late.isFinishing());
    }

    @Test
    public void aDoneOrderIsRatedOnceAndClosingTheRatingLeadsToTheFinishedScreen() {
        done();
        // Closing the rating dialog on the order screen starts the finished screen and closes the
        // order screen.
        OrderInfoActivity page = open(OrderInfoActivity.class);
        Host.until(() -> dialogWith(R.id.rating_bar) != null);
        dialogWith(R.id.rating_bar).findViewById(R.id.iv_close).performClick();
        Host.settle(400);
        assertEquals(OrderFinishActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        // The order is still unrated, so the finished screen asks for a rating again.
        OrderFinishActivity finished = open(OrderFinishActivity.class);
        Host.until(() -> dialogWith(R.id.rating_bar) != null);
        Dialog rating = dialogWith(R.id.rating_bar);
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        // A rating of 4 with the 准时到达 tag and the text 很好; the driver's page later shows tag and
        // text joined by "，".
        Host.tap(rating.getWindow().getDecorView(), "准时到达");
        ((TextView) rating.findViewById(R.id.et_content)).setText("很好");
        rating.findViewById(R.id.tv_confirm).performClick();
        Host.until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rating.isShowing());

        // Once rated, the finished screen no longer shows the rating dialog.
        open(OrderFinishActivity.class);
        Host.settle(1000);
        assertNull(dialogWith(R.id.rating_bar));
        DriverInfoActivity driver = Robolectric.buildActivity(DriverInfoActivity.class, new Intent().putExtra("driver_id", "501")).setup().get();
        Host.until(() -> shows(driver.getWindow().getDecorView(), "准时到达，很好"));
    }

    @Test
    public void theFinishedScreenCallsCopiesAndOpensTheFeesTheDriverAndThePhotos() {
        done();
        OrderFinishActivity page = open(OrderFinishActivity.class);
        View screen = page.getWindow().getDecorView();
        Host.until(() -> text(screen, R.id.tv_order_sn).equals(orderSn));
        Host.until(() -> dialogWith(R.id.rating_bar) != null);
        dialogWith(R.id.rating_bar).dismiss();
        // Each pair is a row's id name and the dial URI it must start; ids are resolved by name at
        // run time.
        String[][] calls = {{"ll_call_driver", "tel:13900000001"}, {"ll_call_service", "tel:400-800-8888"}, {"ll_call_police", "tel:110"}};
        for (String[] call : calls) {
            page.findViewById(page.getResources().getIdentifier(call[0], "id", page.getPackageName())).performClick();
            Intent dial = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(call[1], dial.getDataString());
        }
        page.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderSn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        page.findViewById(R.id.tv_shuo).performClick();
        Intent fees = shadowOf(page).getNextStartedActivity();
        assertEquals(FeesDescriptionActivity.class.getName(), fees.getComponent().getClassName());
        // The fee detail opens with type "2", and the driver's head opens the accepted driver 501.
        assertEquals("2", fees.getStringExtra("type"));
        page.findViewById(R.id.civ_head).performClick();
        assertEquals("501", shadowOf(page).getNextStartedActivity().getStringExtra("driver_id"));

        RecyclerView photos = page.findViewById(R.id.rv_photo);
        // Two photo rows must load; tapping the second shows a dialog.
        Host.until(() -> photos.isShown() && photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOrderTabListsTheOrderUnderItsStateAndOpensItsScreen() {
        // The main screen's 订单 tab lists orders by state, and tapping a row's 北京西站 text opens the
        // screen for that state.
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.tabbar), "订单");
        Host.settle(300);
        View list = main.findViewById(R.id.rv_list);
        Host.tap(main.getWindow().getDecorView(), "进行中");
        Host.until(() -> shows(list, "等待接单"));
        Host.tap(list, "北京西站");
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After completion the same order appears under 已完成 and opens the finished screen instead.
        done();
        Host.tap(main.getWindow().getDecorView(), "已完成");
        Host.until(() -> shows(list, "已完成"));
        Host.tap(list, "北京西站");
        assertEquals(OrderFinishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
