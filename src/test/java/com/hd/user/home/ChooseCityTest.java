/*
 * Drives ChooseCityActivity from three entry points against StandInServer, with location
 * permission granted and a fixed device position. The first test lists cities, jumps with the
 * letter bar, searches and returns a city to the home tab. The second shows the letter bar working
 * before the list arrives, and a failed-location row when permissions are denied. The third starts
 * the picker from the fee page's JavaScript bridge and expects that page reopened for the chosen
 * city. The helpers find visible views by text, find a WebView in a view tree, and wait for the
 * city list to fill.
 */
package com.hd.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.hd.user.Host;
import com.hd.user.JPTabMainActivity;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.component_base.okgo.HttpApi;
import com.hd.user.entrance.activity.SimpleWebViewActivity;
import com.hd.user.home.activity.ChooseCityActivity;
import com.hd.user.home.fragment.HomeFragment;
import com.hd.user.weight.SideLetterBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.ArrayList;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
        Host.grantPermissions();
        AMapLocationClient.setDevicePosition(39.9087, 116.4599);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Hidden views are dropped, so only text a user could see is counted.
     */
    private static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        return found;
    }

    /**
     * A depth-first search that returns the first WebView found, or null when there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        // The instanceof check in the loop condition gives views that aren't groups no iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static ChooseCityActivity cities(Intent intent) {
        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
        // Waits until the list holds more than one row, so a single row isn't taken as a loaded
        // list.
        Host.until(() -> ((ListView) city.findViewById(R.id.listview_all_city)).getCount() > 1);
        return city;
    }

    /**
     * The 360dp square screen fixes how many rows fit, and the scroll positions checked below
     * depend on that.
     */
    @Test
    @Config(qualifiers = "w360dp-h360dp")
    public void citiesAreListedByLetterJumpedToSearchedAndPickedForTheHomeTab() {
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        Host.settle(1000);
        HomeFragment.getInstance().getView().findViewById(R.id.ll_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ChooseCityActivity city = cities(pick.intent);
        ListView list = city.findViewById(R.id.listview_all_city);
        Host.until(() -> shown(list, "北京").size() == 2);

        SideLetterBar bar = city.findViewById(R.id.side_letter_bar);
        // The bar is treated as 27 equal slots, and y = 3.5 × height / 27 is the middle of slot 3
        // counted from zero. With a height of 270 px that is y = 35, inside the band from 30 to
        // 40, which the overlay shows as C.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 3.5f * bar.getHeight() / 27, 0));
        assertEquals("C", ((TextView) city.findViewById(R.id.tv_letter_overlay)).getText().toString());
        Host.settle(100);
        // After settling, the list has scrolled so that row 2 is the first visible one.
        assertEquals(2, list.getFirstVisiblePosition());
        // 上海 and 深圳 share the one S section
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 19.5f * bar.getHeight() / 27, 0));
        // Moving to 19.5 / 27 of the height lands in the S section, so both its cities and exactly
        // one S header are then visible.
        Host.settle(100);
        assertTrue(shown(list, "上海").size() == 1 && shown(list, "深圳").size() == 1);
        assertEquals(1, shown(list, "S").size());

        TextView search = city.findViewById(R.id.et_search);
        search.setText("拉萨");
        // A query that matches no city shows the empty view.
        assertTrue(city.findViewById(R.id.empty_view).isShown());
        search.setText("广");
        ListView results = city.findViewById(R.id.listview_search_result);
        Host.settle(100);
        // 广 matches exactly one city, and tapping it finishes the picker.
        assertEquals(1, results.getCount());
        results.performItemClick(results.getChildAt(0), 0, 0);
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("广州", ((TextView) HomeFragment.getInstance().getView().findViewById(R.id.tv_location)).getText().toString());
        // The pick also stores the city's id in the model; 广州 carries 440100.
        assertEquals("440100", App.getModel().getCity_id());
    }

    @Test
    public void theLetterBarWaitsForTheListAndALocateAnswerBeforeItStays() throws Exception {
        // A socket that is opened but never accepted from gives requests no answer, so the list
        // stays unloaded while the letter bar is touched.
        try (ServerSocket silent = new ServerSocket(0)) {
            // BASEURL is static, so it is pointed back at the server's API URL below before the
            // rest of the test.
            HttpApi.BASEURL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            ActivityController<ChooseCityActivity> waiting = Robolectric.buildActivity(ChooseCityActivity.class).setup();
            SideLetterBar bar = waiting.get().findViewById(R.id.side_letter_bar);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, 3.5f * bar.getHeight() / 27, 0));
            assertEquals("C", ((TextView) waiting.get().findViewById(R.id.tv_letter_overlay)).getText().toString());
            // Tears the waiting activity down before the socket closes at the end of the try
            // block.
            waiting.pause().stop().destroy();
        }
        HttpApi.BASEURL = server.apiUrl();
        // With location denied, the loaded list shows the retry row 定位失败，点击重试.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ChooseCityActivity city = cities(new Intent());
        assertEquals(1, shown(city.findViewById(R.id.listview_all_city), "定位失败，点击重试").size());
    }

    @Test
    public void theFeePagesCityChoiceReopensItWithThatCitysFees() throws Exception {
        String url = server.url("/page/fee.html");
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class,
                new Intent().putExtra("title", "收费标准").putExtra("url", url)).setup().get();
        Host.settle(300);
        WebView web = webView(page.getWindow().getDecorView());
        // Fetches the object the page registered as the "android" JavaScript interface and calls
        // its getCity reflectively, as the page's script would.
        Object android = shadowOf(web).getJavascriptInterface("android");
        Method getCity = android.getClass().getMethod("getCity", String.class);
        getCity.setAccessible(true);
        // The "3" passed here reappears in the reopened page's name, fee_310100_3.
        getCity.invoke(android, "3");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // 1014 is the request code the fee page starts the city picker with.
        assertEquals(1014, pick.requestCode);
        ChooseCityActivity city = cities(pick.intent);
        Host.tap(city.findViewById(R.id.listview_all_city), "上海");
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        // Returning a city finishes the fee page and starts a fresh one, with 上海 giving 310100 in
        // its page name.
        Host.until(page::isFinishing);
        Intent reopened = shadowOf(page).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getStringExtra("url").endsWith("/page/fee_310100_3.html"));
    }
}
