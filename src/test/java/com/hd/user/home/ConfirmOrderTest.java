/*
 * Drives the order confirmation page, and the screens it opens, against a local server; every test
 * starts from the same draft order that makeDraft creates. confirm opens the page on that draft
 * and waits until the 50.00 price has loaded. answerFor plays any screen the page starts for a
 * result and feeds that screen's result code and intent back to the page. The other helpers read a
 * view's text or its hint, click after letting queued work run, and search the window for a text.
 * One server object serves every call in a test and is stopped after it.
 */
package com.hd.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.home.activity.ChooseDriverActivity;
import com.hd.user.home.activity.ConfirmOrderActivity;
import com.hd.user.home.activity.CouponsActivity;
import com.hd.user.home.activity.FeesDescriptionActivity;
import com.hd.user.home.activity.GoodsTypeActivity;
import com.hd.user.home.activity.LookUpActivity;
import com.hd.user.home.activity.OrderExtraActivity;
import com.hd.user.home.activity.OrderInfoActivity;
import com.hd.user.home.activity.PayActivity;
import com.hd.user.home.activity.ServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import standin.server.StandInServer;

/**
 * A 10 km draft of the smallest van (小面包车): 30 yuan for the first 5 km and 4 a km after, 50.00.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    /**
     * A fresh server is started for each test; the drafts, orders, drivers and wallet that the
     * assertions read all live on it.
     */
    private StandInServer server;
    /**
     * The signed-in user returned by Host.signIn; it goes with every answer call, and its "uid"
     * keys the coupons granted in the coupon test.
     */
    private Map<String, String> user;
    /**
     * Key of the single draft created in makeDraft, handed to the confirm page as "temporary_id".
     */
    private String temporaryId;

    @Before
    public void makeDraft() throws Exception {
        server = Host.server();
        user = Host.signIn(server, "13800000014");
        // Address JSON template that String.format fills with place name, street address, latitude
        // and longitude, in that order; its contact fields are what the address dialog later shows
        // as "小王 13800000002".
        String address = "{\"local\":\"%s\",\"address\":\"%s\",\"floor\":\"3层\",\"latitude\":\"%s\",\"longitude\":\"%s\","
                + "\"contact_man\":\"小王\",\"contact_mobile\":\"13800000002\"}";
        // A distance of 10000 gives the 10 km draft: 30.00 for the first 5 km plus 5 × 4.00 for
        // the rest makes the 50.00 that confirm waits for.
        answer("createTemporaryOrder", "type", "1", "car_id", "1", "car_spec", "[]", "distance", "10000", "unit_id", "",
                "start", String.format(address, "国贸商城", "北京市朝阳区建国门外大街1号", "39.9087", "116.4599"),
                "end", String.format(address, "北京西站", "北京市丰台区莲花池东路118号", "39.8946", "116.3219"));
        // Only one draft exists at this point, so the first key is that draft.
        temporaryId = new ArrayList<>(server.orders.drafts.keySet()).get(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void answer(String service, String... keyValues) {
        Host.answer(server, user, service, keyValues);
    }

    /**
     * The page loads the draft asynchronously, so it returns only once the price reads 50.00 and
     * assertions cannot race the load. Coupons or invoice headers added before this call do not
     * move that start price, because they only apply once they are chosen on the page.
     */
    private ConfirmOrderActivity confirm() {
        ConfirmOrderActivity page = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent().putExtra("temporary_id", temporaryId)
                .putExtra("timeStr", "现在用车").putExtra("timeLong", "")).setup().get();
        Host.until(() -> text(page, R.id.tv_price).equals("50.00"));
        return page;
    }

    /**
     * Falls back to the hint when the text is empty, so placeholder prompts such as "暂无可用收藏司机" are
     * asserted the same way as entered text; a view with neither gives the string "null".
     */
    private static String text(Activity page, int id) {
        TextView view = page.findViewById(id);
        return view.getText().length() > 0 ? view.getText().toString() : String.valueOf(view.getHint());
    }

    /**
     * Settles for a second before the click and briefly after it, so work queued by the previous
     * step has run and the click's own dialogs, toasts and started screens are visible to the next
     * assertion.
     */
    private static void click(Activity page, int id) {
        Host.settle(1000);
        page.findViewById(id).performClick();
        Host.settle(100);
    }

    /**
     * True when any view under the window's decor view has text containing the given text.
     */
    private static boolean shows(Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Opens the screen the confirm page asked for, lets act work on it, and hands its answer back. */
    private <A extends Activity> A answerFor(ConfirmOrderActivity page, Class<A> screen, Consumer<A> act) {
        // The page must have started exactly this screen for a result next; the assertion fails if
        // it opened anything else.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        // The screen is built from the page's own intent, so it receives the extras the page sent.
        A opened = Robolectric.buildActivity(screen, asked.intent).setup().get();
        act.accept(opened);
        // Waits for act to make the screen finish, so its result code and intent are set before
        // they are read.
        Host.until(opened::isFinishing);
        // Delivers the result to the page as a return from the screen, passing the request intent
        // so the page's pending request is matched.
        shadowOf(page).receiveResult(asked.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Host.settle(300);
        return opened;
    }

    @Test
    public void theDraftIsShownAndItsVehicleTimeAndRidersChange() {
        ConfirmOrderActivity page = confirm();
        assertEquals("小面包车", text(page, R.id.tv_car));
        assertEquals("现在用车", text(page, R.id.tv_time));
        assertEquals("13800000014", text(page, R.id.tv_phone));

        click(page, R.id.ll_car);
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_price) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Host.tap(sheet.getWindow().getDecorView(), "中面包车");
        // The sheet shows 中面包车's price for the same 10 km before anything is confirmed.
        assertEquals("70.00", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        sheet.findViewById(R.id.tv_confirm).performClick();
        // The page reprices only after the sheet's confirm; the send address still reading 国贸商城
        // shows the route was kept.
        Host.until(() -> text(page, R.id.tv_price).equals("70.00"));
        assertEquals("中面包车", text(page, R.id.tv_car));
        assertEquals("国贸商城", text(page, R.id.tv_send_address));

        click(page, R.id.ll_time);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = Host.wheels(picker);
        // The wheels are day, hour and minute in that order, and the chosen values come back on
        // the page as "明天 09:30".
        Host.turn(wheels.get(0), "明天");
        Host.turn(wheels.get(1), "09点");
        Host.turn(wheels.get(2), "30分");
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("明天 09:30", text(page, R.id.tv_time));

        click(page, R.id.ll_people);
        Host.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2人跟车");
        assertEquals("2人跟车", text(page, R.id.tv_people));

        // The address dialog shows the draft's end address and the contact taken from the
        // makeDraft template.
        click(page, R.id.ll_address);
        Dialog addresses = ShadowDialog.getLatestDialog();
        assertEquals("北京市丰台区莲花池东路118号", ((TextView) addresses.findViewById(R.id.tv_receive_address_info)).getText().toString());
        assertEquals("小王 13800000002", ((TextView) addresses.findViewById(R.id.tv_send_name)).getText().toString());
    }

    @Test
    public void goodsServicesAndRemarksAreChosenOnTheirScreens() {
        ConfirmOrderActivity page = confirm();
        click(page, R.id.ll_goods_type);
        // Both goods types are tapped and come back on the page joined by "/".
        answerFor(page, GoodsTypeActivity.class, goods -> {
            Host.until(() -> shows(goods, "纸箱"));
            Host.tap(goods.getWindow().getDecorView(), "家具");
            Host.tap(goods.getWindow().getDecorView(), "纸箱");
            click(goods, R.id.tv_confirm);
        });
        assertEquals("家具/纸箱", text(page, R.id.tv_goods_type));

        click(page, R.id.ll_service);
        answerFor(page, ServiceActivity.class, services -> {
            Host.until(() -> shows(services, "回单"));
            Host.tap(services.getWindow().getDecorView(), "搬运 (50元，司机帮忙搬上搬下)");
            click(services, R.id.tv_confirm);
        });
        // Choosing 搬运 adds its 50 yuan to the 50.00 draft, giving 100.00.
        Host.until(() -> text(page, R.id.tv_price).equals("100.00"));
        assertEquals("搬运", text(page, R.id.tv_service));

        click(page, R.id.ll_extra);
        answerFor(page, OrderExtraActivity.class, extra -> {
            ((TextView) extra.findViewById(R.id.et_extra)).setText("易碎品");
            click(extra, R.id.tv_confirm);
        });
        assertEquals("易碎品", text(page, R.id.tv_extra));
    }

    @Test
    public void favouriteDriversThatFitArePickedOneOrAllAndStayPicked() {
        ConfirmOrderActivity page = confirm();
        // With no favourite drivers, the row shows its hint, and tapping it only toasts the same
        // text without starting the driver screen.
        assertEquals("暂无可用收藏司机", text(page, R.id.tv_driver));
        click(page, R.id.ll_driver);
        assertEquals("暂无可用收藏司机", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivityForResult());

        // Each entry is a name and a digit used in the phone, the plate and the third register
        // argument; 赵师傅 gets 4 where the others get 1, and the chooser later leaves him out.
        for (String[] driver : new String[][]{{"王师傅", "1"}, {"李师傅", "1"}, {"赵师傅", "4"}}) {
            answer("collectDriver", "driver_id", server.drivers.register(driver[0], "1390000000" + driver[1], driver[1], "京A0000" + driver[1]));
        }
        // A fresh page is opened because the first one read the driver state before any driver was
        // collected.
        ConfirmOrderActivity again = confirm();
        assertEquals("选择收藏司机", text(again, R.id.tv_driver));
        click(again, R.id.ll_driver);
        answerFor(again, ChooseDriverActivity.class, drivers -> {
            Host.until(() -> shows(drivers, "李师傅"));
            assertFalse(shows(drivers, "赵师傅"));
            Host.tap(drivers.getWindow().getDecorView(), "王师傅");
            drivers.findViewById(R.id.tv_confirm).performClick();
        });
        // Picking 王师傅 turns the row into 指定司机; reopening the chooser must show him still checked
        // in the first row and the second row unchecked.
        assertEquals("指定司机", text(again, R.id.tv_driver));
        click(again, R.id.ll_driver);
        ChooseDriverActivity reopened = answerFor(again, ChooseDriverActivity.class, drivers -> {
            Host.until(() -> shows(drivers, "李师傅"));
            RecyclerView rows = drivers.findViewById(R.id.rv_list);
            assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_check)).isChecked());
            assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
            // Select-all then returns the ids of both listed drivers, comma-joined, as the
            // "driver" extra.
            drivers.findViewById(R.id.cb_all).performClick();
            drivers.findViewById(R.id.tv_confirm).performClick();
        });
        assertEquals("501,502", shadowOf(reopened).getResultIntent().getStringExtra("driver"));
    }

    @Test
    public void anInvoiceHeaderAddsItsRateOnThePrice() {
        // The invoice header is added on the server before the page opens, so the header screen
        // lists it.
        answer("addInvoice", "type", "1", "title", "北京某某科技有限公司", "identity_number", "91110000123456789X", "email", "a@b.com");
        ConfirmOrderActivity page = confirm();
        click(page, R.id.ll_invoice);
        answerFor(page, LookUpActivity.class, headers -> {
            Host.until(() -> shows(headers, "北京某某科技有限公司"));
            Host.tap(headers.getWindow().getDecorView(), "北京某某科技有限公司");
        });
        // Choosing the header adds 3.00 to the 50.00 draft (6 percent), and the invoice row shows
        // that amount.
        Host.until(() -> text(page, R.id.tv_price).equals("53.00"));
        assertEquals("3.00元", text(page, R.id.tv_invoice));
    }

    @Test
    public void aCouponReachingItsMinimumLowersThePriceAndPickingItAgainClearsIt() {
        // Two coupons are granted. 满30减10 needs 30 and the 50.00 draft reaches it; 满1000减50 needs
        // 1000 and does not. So one is counted usable, and rv_can holds one row.
        server.wallet.grantCoupon(user.get("uid"), "10", "30", "满30减10", "2099-12-31");
        server.wallet.grantCoupon(user.get("uid"), "50", "1000", "满1000减50", "2099-12-31");
        ConfirmOrderActivity page = confirm();
        assertEquals("1张可用", text(page, R.id.tv_discount));
        click(page, R.id.ll_discount);
        answerFor(page, CouponsActivity.class, coupons -> {
            Host.until(() -> shows(coupons, "满1000减50"));
            assertEquals(1, ((RecyclerView) coupons.findViewById(R.id.rv_can)).getAdapter().getItemCount());
            Host.tap(coupons.findViewById(R.id.rv_can), "满30减10");
        });
        // 50.00 − 10 = 40.00, with the old price shown beside it.
        Host.until(() -> text(page, R.id.tv_price).equals("40.00"));
        assertEquals("¥50.00", text(page, R.id.tv_old_price));
        assertEquals("满30减10", text(page, R.id.tv_discount));

        // Tapping the chosen coupon again removes it: the price goes back to 50.00 and the old
        // price text is cleared.
        click(page, R.id.ll_discount);
        answerFor(page, CouponsActivity.class, coupons -> {
            Host.until(() -> shows(coupons, "满30减10"));
            Host.tap(coupons.findViewById(R.id.rv_can), "满30减10");
        });
        Host.until(() -> text(page, R.id.tv_price).equals("50.00"));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_old_price)).getText().toString());
    }

    @Test
    public void thePriceIsDetailedAndSubmittingNeedsAPhoneAndTheAgreement() {
        ConfirmOrderActivity page = confirm();
        // The price row starts the fee detail screen with a plain start, not for a result.
        click(page, R.id.ll_price);
        Intent detail = shadowOf(page).getNextStartedActivity();
        FeesDescriptionActivity fees = Robolectric.buildActivity(FeesDescriptionActivity.class, detail).setup().get();
        Host.until(() -> shows(fees, "超里程费"));
        // The total of 50.00 includes 20.00 for the 5 km beyond the first 5, at 4.00 a km.
        assertEquals("50.00元", text(fees, R.id.tv_money));
        assertTrue(shows(fees, "20.00元"));

        ((TextView) page.findViewById(R.id.tv_phone)).setText("");
        click(page, R.id.tv_confirm);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.tv_phone)).setText("13800000002");
        click(page, R.id.tv_confirm);
        assertEquals("请先阅读并同意货物托运居间服务协议", ShadowToast.getTextOfLatestToast());
        // Ticking the agreement lets submission through; the page then finishes and starts the pay
        // screen for the order's 50.00.
        click(page, R.id.ll_agree);
        click(page, R.id.tv_confirm);
        Host.until(page::isFinishing);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50.00", pay.getStringExtra("money"));
        // The order on the server carries the edited phone, not the signed-in user's.
        assertEquals("13800000002", server.orders.orders.get(pay.getStringExtra("order_sn")).get("mobile"));
    }

    @Test
    public void alipayAnswersUnpaidUntilItPaysThenTheOrdersScreenOpensAndTheHomeTabResets() {
        // The order is submitted straight to the server, bypassing the confirm page, so its key is
        // the only one in the order map.
        answer("submitOrder", "temporary_id", temporaryId, "type", "1", "use_time", "", "mobile", "13800000014", "follow_num", "0", "driver", "", "remark", "");
        String orderSn = new ArrayList<>(server.orders.orders.keySet()).get(0);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("order_sn", orderSn).putExtra("money", "50.00")).setup().get();
        // Paying with the method the screen starts on gives 余额不足.
        click(pay, R.id.tv_pay);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.rb_alipay);
        click(pay, R.id.tv_pay);
        // Before a cashier hook is set, the Alipay attempt does not succeed: the toast reports the
        // payment unfinished and the order stays at status 1.
        Host.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.orders.orders.get(orderSn).get("status"));

        // The hook marks the order paid on the server (status 2) and answers resultStatus 9000,
        // which the pay screen takes as success.
        PayTask.setCashier(orderInfo -> {
            server.orders.setStatus(orderSn, 2);
            return Map.of("resultStatus", "9000");
        });
        click(pay, R.id.tv_pay);
        Host.until(pay::isFinishing);
        // The order screen and the "clear" broadcast both go through the application, so they are
        // read from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(orderSn, opened.getStringExtra("order_sn"));
        Intent reset = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("clear", reset.getStringExtra("data"));
    }
}
