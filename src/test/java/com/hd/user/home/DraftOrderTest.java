/*
 * Drives the home tab of the main screen into making a draft order on the local server, then
 * checks the intent that starts the confirm page. Addresses are fed to the home fragment as if its
 * pickers had returned, a button is clicked, and confirmed reads the started intent, copies its
 * extras out and looks the draft up by "temporary_id". Each test signs in a fresh user and sets
 * city 110100 on the app model before the home tab opens.
 */
package com.hd.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hd.user.Host;
import com.hd.user.JPTabMainActivity;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.home.activity.ConfirmOrderActivity;
import com.hd.user.home.activity.UnitChargeActivity;
import com.hd.user.home.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DraftOrderTest {
    private StandInServer server;
    private Map<String, String> user;
    /**
     * The main tab activity; the company test reads the unit screen it starts and returns that
     * screen's result to it.
     */
    private JPTabMainActivity main;
    /**
     * Root view of the home fragment, set by openHome and used by click and every tap.
     */
    private View home;

    @Before
    public void signIn() throws Exception {
        server = Host.server();
        Host.grantPermissions();
        user = Host.signIn(server, "13800000013");
        App.getModel().setCity_id("110100");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The vehicle list loads asynchronously; a view reading 小货车 shows it has arrived.
     */
    private void openHome() {
        main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        home = HomeFragment.getInstance().getView();
        Host.until(() -> {
            ArrayList<View> found = new ArrayList<>();
            home.findViewsWithText(found, "小货车", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    /**
     * Hands an address result straight to the home fragment; the request code says which picker
     * the result answers.
     */
    private void address(int requestCode, String local, String latitude, String longitude) {
        HomeFragment.getInstance().onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra("local", local)
                .putExtra("floor", "1层").putExtra("latitude", latitude).putExtra("longitude", longitude));
        Host.settle(300);
    }

    private void click(int id) {
        Host.settle(1000);
        home.findViewById(id).performClick();
        Host.settle(100);
    }

    /** The draft the confirm page was opened with. */
    private Map<String, Object> confirmed(Intent confirm) {
        // The confirm page is started through the application, so this waits until the
        // application's shadow records a start.
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), opened.getComponent().getClassName());
        // Copies the started intent's extras into the caller's intent, so tests can read timeStr
        // and timeLong from it.
        confirm.putExtras(opened);
        return server.orders.drafts.get(opened.getStringExtra("temporary_id"));
    }

    @Test
    public void nowMakesADraftOfTheVehicleTheChosenSpecsAndTheMeasuredDistance() {
        openHome();
        Host.tap(home, "小货车");
        Host.settle(100);
        Host.tap(home, "平板");
        address(1002, "国贸商城", "39.9087", "116.4599");
        address(1003, "北京南站", "39.8652", "116.3786");
        click(R.id.tv_use);
        Intent confirm = new Intent();
        Map<String, Object> draft = confirmed(confirm);
        assertEquals("现在用车", confirm.getStringExtra("timeStr"));
        // The tapped vehicle is stored as car_id 3, and the spec list holds specs 301 and 303.
        assertEquals("3", draft.get("car_id"));
        assertEquals("[{car_spec_id=301, car_spec_title=厢式}, {car_spec_id=303, car_spec_title=高栏}]", draft.get("car_spec").toString());
        String gmToNanzhan = (String) draft.get("distance");

        // a common route measures its own distance
        HomeFragment.getInstance().onActivityResult(1005, Activity.RESULT_OK, new Intent()
                .putExtra("start_local", "望京SOHO").putExtra("start_latitude", "39.9946").putExtra("start_longitude", "116.4745")
                .putExtra("end_local", "北京西站").putExtra("end_latitude", "39.8946").putExtra("end_longitude", "116.3219"));
        Host.settle(300);
        click(R.id.tv_use);
        Map<String, Object> route = confirmed(confirm);
        // The route result replaced both ends, so the distance measured for it differs from the
        // 国贸商城 to 北京南站 one.
        assertNotEquals(gmToNanzhan, route.get("distance"));
        assertEquals("北京西站", ((Map<?, ?>) route.get("end")).get("local"));
    }

    @Test
    public void bookingPicksADayAndATimeFirst() throws Exception {
        openHome();
        address(1002, "国贸商城", "39.9087", "116.4599");
        address(1003, "北京南站", "39.8652", "116.3786");
        // the picker opens late in the evening: no hour is left today
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(23 * 60 + 40));
        click(R.id.tv_appoint);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = Host.wheels(picker);
        // With no hour left, the hour wheel's first value is blank, and confirming then leaves the
        // picker open.
        assertEquals("", wheels.get(1).getDisplayedValues()[0]);
        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.turn(wheels.get(0), "明天");
        Host.turn(wheels.get(1), "09点");
        Host.turn(wheels.get(2), "30分");
        picker.findViewById(R.id.tv_confirm).performClick();
        Intent confirm = new Intent();
        confirmed(confirm);
        assertEquals("明天 09:30", confirm.getStringExtra("timeStr"));
        // Tomorrow is taken from System.currentTimeMillis, which the idled main looper moved
        // forward along with the app's clock, so it is the same day the picker calls 明天.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTimeInMillis(System.currentTimeMillis());
        tomorrow.add(Calendar.DATE, 1);
        String at = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 09:30";
        // timeLong must be that moment in epoch seconds, as a string.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(at).getTime() / 1000 + "", confirm.getStringExtra("timeLong"));
    }

    @Test
    public void aCompanyOrderIsBilledToTheChosenCompany() {
        Host.answer(server, user, "addUnit", "company", "华东物流有限公司", "legal_person", "x", "credit_code", "x", "name", "x",
                "mobile", "x", "address", "x", "license", "x");
        // The first saved unit's id is what the draft must carry as unit_id.
        String unitId = server.saved.units.of(user.get("uid")).get(0).get("id");
        openHome();
        address(1002, "国贸商城", "39.9087", "116.4599");
        address(1003, "北京南站", "39.8652", "116.3786");
        click(R.id.iv_unit);
        // The unit screen is started for a result from the main activity, and the application's
        // shadow records the same start.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UnitChargeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        UnitChargeActivity units = Robolectric.buildActivity(UnitChargeActivity.class, pick.intent).setup().get();
        // Retries until the row has loaded and the tap lands on it.
        Host.until(() -> Host.tap(units.getWindow().getDecorView(), "华东物流有限公司"));
        // Returning the unit's result to the main activity makes the draft with no further button
        // click, which confirmed then reads.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(units).getResultIntent());
        assertEquals(unitId, confirmed(new Intent()).get("unit_id"));
    }
}
