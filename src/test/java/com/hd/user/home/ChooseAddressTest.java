/*
 * Before each test this signs a user in on StandInServer, grants permissions and places the device
 * at a fixed position, then drives the address picker. The first test opens the picker from the
 * home tab, finds an address by search, requires a floor before saving, and hands the address back
 * to the home tab. The second seeds a saved address on the server and picks it through
 * MyAddressActivity. Activity results are passed between screens by hand with receiveResult.
 */
package com.hd.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.hd.user.Host;
import com.hd.user.JPTabMainActivity;
import com.hd.user.R;
import com.hd.user.home.activity.ChooseAddressActivity;
import com.hd.user.home.fragment.HomeFragment;
import com.hd.user.mine.activity.MyAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseAddressTest {
    private StandInServer server;
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = Host.server();
        Host.grantPermissions();
        // The map opens at this position, which the first test expects to resolve to 国贸商城.
        AMapLocationClient.setDevicePosition(39.9087, 116.4599);
        // user holds the server's record for this phone, including the uid the saved addresses are
        // filed under.
        user = Host.signIn(server, "13800000012");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then settles 100 ms so posted work runs before the next assertion.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.settle(100);
    }

    @Test
    public void anAddressIsFoundOnTheMapNeedsItsFloorAndComesBackToTheHomeTab() {
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        // getInstance returns the home tab's single instance, which TestApp clears after each
        // test.
        View home = HomeFragment.getInstance().getView();
        Host.settle(1000);
        home.findViewById(R.id.ll_send_root).performClick();
        // The send-address row starts the picker for a result; the same intent is used to build
        // the picker and to return its result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, pick.intent).setup().get();
        // Waits for the located position to be looked up and shown.
        Host.until(() -> text(map, R.id.tv_address).equals("国贸商城"));
        assertEquals("确认发货地址", text(map, R.id.tv_confirm));

        ((TextView) map.findViewById(R.id.et_input)).setText("北京南站");
        Host.until(() -> text(map, R.id.tv_address).equals("北京南站"));
        // Searching moves the camera to the place found, checked to within 1e-6 degrees.
        assertEquals(39.8652, ((MapView) map.findViewById(R.id.map_view)).getMap().getCameraPosition().target.latitude, 1e-6);
        click(map, R.id.tv_confirm);
        // Without a floor and door number, confirm only warns and the picker stays open.
        assertEquals("请输入具体楼层和门牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        ((TextView) map.findViewById(R.id.et_door)).setText("3层");
        ((TextView) map.findViewById(R.id.et_name)).setText("小王");
        ((TextView) map.findViewById(R.id.et_phone)).setText("13800000002");
        ((CheckBox) map.findViewById(R.id.cb_box)).setChecked(true);
        // With floor, name, phone and the box checked, confirm saves the address to the server and
        // finishes.
        click(map, R.id.tv_confirm);
        assertTrue(map.isFinishing());
        Host.until(() -> !server.saved.addresses.of(user.get("uid")).isEmpty());
        assertEquals("3层", server.saved.addresses.of(user.get("uid")).get(0).get("floor"));

        // Hands the picker's result intent to the main activity, which fills in the home tab's
        // address and contact.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("北京南站", ((TextView) home.findViewById(R.id.tv_send_address)).getText().toString());
        assertEquals("小王 13800000002", ((TextView) home.findViewById(R.id.tv_send_name)).getText().toString());
    }

    @Test
    public void aSavedAddressIsPickedFromMyAddresses() {
        // Seeds a saved address for this user by calling addAddress with key and value pairs.
        Host.answer(server, user, "addAddress", "local", "望京SOHO", "address", "北京市朝阳区望京街10号", "floor", "T1 1201",
                "longitude", "116.4745", "latitude", "39.9946", "contact_man", "小李", "contact_mobile", "13800000003");
        // Opened directly with type "2" rather than from the home tab.
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, new Intent().putExtra("type", "2")).setup().get();
        click(map, R.id.tv_my_address);
        ShadowActivity.IntentForResult pick = shadowOf(map).getNextStartedActivityForResult();
        MyAddressActivity mine = Robolectric.buildActivity(MyAddressActivity.class, pick.intent).setup().get();
        View list = mine.getWindow().getDecorView();
        // The list loads asynchronously, so it is polled until a view showing the saved name
        // exists.
        Host.until(() -> {
            ArrayList<View> found = new ArrayList<>();
            list.findViewsWithText(found, "望京SOHO", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        Host.tap(list, "望京SOHO");
        shadowOf(map).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(mine).getResultIntent());
        // Settles so the returned address can fill the picker's fields.
        Host.settle(500);
        assertEquals("望京SOHO", text(map, R.id.tv_address));
        assertEquals("T1 1201", text(map, R.id.et_door));
        assertEquals("小李", text(map, R.id.et_name));
    }
}
