/*
 * Drives the home tab of JPTabMainActivity under Robolectric against a server from Host.server().
 * The tests cover vehicle categories, the all-vehicles popup, vehicle details, the promotion
 * dialog, the order guards, common routes and the service phone. Before each test, openHomeTab
 * signs a user in, sets the model's city and pack flag, builds the main activity and holds until
 * the default vehicle is visible; stopServer ends each test. The helpers shown and shows find
 * visible text in a view tree, and click wraps taps on home views with settling before and after.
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
import android.widget.TextView;

import com.hd.user.Host;
import com.hd.user.JPTabMainActivity;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.home.activity.CarInfoActivity;
import com.hd.user.home.fragment.HomeFragment;
import com.hd.user.mine.activity.CommonRouteActivity;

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
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Created anew before each test and stopped after it.
     */
    private StandInServer server;
    /**
     * Map returned by signIn; it is passed back to Host.answer so that seeded data belongs to this
     * user.
     */
    private Map<String, String> user;
    private JPTabMainActivity main;
    /**
     * Root view of the HomeFragment instance, read after the activity is set up; most lookups and
     * taps in the tests go through it.
     */
    private View home;

    @Before
    public void openHomeTab() throws Exception {
        server = Host.server();
        Host.grantPermissions();
        user = Host.signIn(server, "13800000007");
        // City and pack flag are set on the model before the activity is built, so the home screen
        // loads with them; the promotion test expects pack to read "1" once its dialog has
        // appeared.
        App.getModel().setCity_id("110100");
        App.getModel().setPack("0");
        main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        home = HomeFragment.getInstance().getView();
        // Setup ends only once the default vehicle name is visible, so each test starts from a
        // loaded list.
        Host.until(() -> shows(home, "小面包车"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case; the loop
     * returns the first match that isShown (the view and all its ancestors visible), skipping
     * hidden ones, and returns null when none is visible.
     */
    private static TextView shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (v.isShown()) return (TextView) v;
        return null;
    }

    private static boolean shows(View root, String text) {
        return shown(root, text) != null;
    }

    /**
     * Waits 1000 before and 100 after a performClick on the view with that id inside home.
     */
    private void click(int id) {
        Host.settle(1000);
        home.findViewById(id).performClick();
        Host.settle(100);
    }

    @Test
    public void aCategoryListsItsVehiclesAndTheLastSpecStaysChosen() {
        // Choosing the tv_02 category must replace the list: its trailer appears and the default
        // van disappears.
        click(R.id.tv_02);
        Host.until(() -> shows(home, "9.6米挂车"));
        assertFalse(shows(home, "小面包车"));
        // every spec of the first trailer starts chosen
        Host.tap(home, "平板");
        Host.settle(100);
        Host.tap(home, "高栏");
        Host.settle(100);
        assertEquals("至少选中一个车厢类型", ShadowToast.getTextOfLatestToast());
        assertEquals(0xFFFF6503, shown(home, "高栏").getCurrentTextColor());
        assertEquals(0xFF999999, shown(home, "平板").getCurrentTextColor());
    }

    @Test
    public void theAllVehiclesPopupPicksAVehicle() {
        // ll_end can be hidden while the list loads, so the test holds until it is shown before
        // clicking.
        Host.until(() -> home.findViewById(R.id.ll_end).isShown());
        click(R.id.ll_end);
        // The popup is the latest dialog; picking a vehicle by its text in the dialog's window
        // must close it and switch the spec row to that vehicle's spec.
        Dialog popup = ShadowDialog.getLatestDialog();
        Host.tap(popup.getWindow().getDecorView(), "7.6米厢货");
        Host.settle(300);
        assertFalse(popup.isShowing());
        assertTrue(shows(home, "厢式"));
        assertFalse(shows(home, "高栏"));
    }

    @Test
    public void aVehiclesDetailsShowItsPhotosSpaceAndUse() {
        Host.tap(home, "车辆详情");
        // The details link starts CarInfoActivity with carId "1" for the default vehicle; that
        // intent is used to build the screen directly.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", details.getStringExtra("carId"));
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class, details).setup().get();
        View page = info.getWindow().getDecorView();
        // The size line arrives with the loaded data, so the other checks follow it: the title
        // holds the vehicle name, the photo counter reads 1/2, and the use text is shown.
        Host.until(() -> shows(page, "1.8×1.2×1.1米"));
        assertEquals("小面包车", ((TextView) info.findViewById(R.id.title_bar_center)).getText().toString());
        assertTrue(shows(page, "1/2"));
        assertTrue(shows(page, "搬家、家电、建材运输"));
    }

    @Test
    public void thePromotionShowsOnceAndIsReceived() {
        // The promotion dialog appears without any tap after setup; by then the pack flag has
        // moved from the "0" set in openHomeTab to "1".
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog pack = ShadowDialog.getLatestDialog();
        assertEquals("1", App.getModel().getPack());
        // Tapping the image claims the promotion and closes the dialog with a success toast; the
        // later update broadcast with data "clear" must not bring the dialog back.
        pack.findViewById(R.id.iv_img).performClick();
        Host.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pack.isShowing());
        main.sendBroadcast(new Intent("update").putExtra("data", "clear"));
        Host.settle(1000);
        assertFalse(pack.isShowing());
    }

    @Test
    public void orderingIsRefusedUntilBothAddressesAreGiven() {
        // Both order buttons check the send address first and the unload address second, giving
        // the same toast for each missing one.
        click(R.id.tv_use);
        assertEquals("请输入发货地址", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_appoint);
        assertEquals("请输入发货地址", ShadowToast.getTextOfLatestToast());
        // Calling the fragment's onActivityResult with request code 1002 fills the send address
        // from the local extra, without opening a picker.
        HomeFragment.getInstance().onActivityResult(1002, Activity.RESULT_OK, new Intent().putExtra("local", "国贸商城")
                .putExtra("latitude", "39.9087").putExtra("longitude", "116.4599"));
        assertEquals("国贸商城", ((TextView) home.findViewById(R.id.tv_send_address)).getText().toString());
        click(R.id.tv_use);
        assertEquals("请输入卸货地址", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_appoint);
        assertEquals("请输入卸货地址", ShadowToast.getTextOfLatestToast());

        // a city with no vehicles: nothing to order
        HomeFragment.getInstance().onActivityResult(1003, Activity.RESULT_OK, new Intent().putExtra("local", "北京南站")
                .putExtra("latitude", "39.8652").putExtra("longitude", "116.3786"));
        // The city id is changed before tv_01 reloads the list, so the reload uses a city with no
        // vehicles; with both addresses now set, neither order button may start an activity.
        App.getModel().setCity_id("999999");
        click(R.id.tv_01);
        Host.until(() -> !shows(home, "小面包车"));
        click(R.id.tv_use);
        click(R.id.tv_appoint);
        // getNextStartedActivity removes the intent it returns, and null here means the two clicks
        // opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCommonRouteFillsBothAddresses() {
        // The route is saved on the server as this user before the tap, so the route list has an
        // entry titled 搬家.
        Host.answer(server, user, "addRoute", "title", "搬家", "start_local", "国贸商城", "start_address", "北京市朝阳区建国门外大街1号",
                "start_longitude", "116.4599", "start_latitude", "39.9087", "end_local", "北京南站",
                "end_address", "北京市丰台区永外大街车站路12号", "end_longitude", "116.3786", "end_latitude", "39.8652");
        click(R.id.ll_route);
        // ll_route opens CommonRouteActivity for a result. The test builds that screen from the
        // intent, picks the route, and hands the routes screen's result back to main; home's
        // address fields then show both ends of the route.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        CommonRouteActivity routes = Robolectric.buildActivity(CommonRouteActivity.class, pick.intent).setup().get();
        Host.until(() -> shows(routes.getWindow().getDecorView(), "搬家"));
        Host.tap(routes.getWindow().getDecorView(), "搬家");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(routes).getResultIntent());
        assertEquals("国贸商城", ((TextView) home.findViewById(R.id.tv_send_address)).getText().toString());
        assertEquals("北京南站", ((TextView) home.findViewById(R.id.tv_receive_address)).getText().toString());
        // The route carries no contact, so the receiver name keeps its placeholder text.
        assertEquals("请选择联系人", ((TextView) home.findViewById(R.id.tv_receive_name)).getText().toString());
    }

    @Test
    public void customerServiceDialsTheServicePhone() {
        Host.settle(500);
        // The service button opens the dialer with the service number (ACTION_DIAL) rather than
        // placing a call.
        click(R.id.iv_ke_fu);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8888", dial.getDataString());
    }
}
