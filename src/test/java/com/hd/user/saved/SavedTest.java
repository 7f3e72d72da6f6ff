/*
 * Tests the user's saved items against a StandInServer user. It covers addresses that are deleted
 * and picked, and common routes that are built with map picks, edited and picked. It also covers
 * the sign-in redirect from the route list, invoice headers and their required fields, a company
 * added with an uploaded licence, and favourite drivers. Screens started for a result are run
 * through answer, which builds the child from the started intent, lets a callback fill it in and
 * hands its result back. Map choices go through pickOnMap. Data is seeded through Host.answer or
 * server.drivers and read back from server.saved.
 */
package com.hd.user.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.entrance.activity.LoginActivity;
import com.hd.user.home.activity.AddLookUpActivity;
import com.hd.user.home.activity.AddUnitChargeActivity;
import com.hd.user.home.activity.CollectionDriverActivity;
import com.hd.user.home.activity.DriverInfoActivity;
import com.hd.user.home.activity.LookUpActivity;
import com.hd.user.home.activity.UnitChargeActivity;
import com.hd.user.mine.activity.AddRouteActivity;
import com.hd.user.mine.activity.ChooseRouteActivity;
import com.hd.user.mine.activity.CommonRouteActivity;
import com.hd.user.mine.activity.MyAddressActivity;
import com.luck.picture.lib.PictureSelectorActivity;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {
    private StandInServer server;
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = Host.server();
        user = Host.signIn(server, "13800000006");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Matches any view under the window's decor view whose text contains the string, whether it is
     * shown or not.
     */
    private static boolean shows(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The map screen opens at the device's position (国贸商城) and then finds the wanted place. */
    private static void pickOnMap(Activity map, Runnable move, String place) {
        // Waiting for the start address first keeps the move from racing the first location
        // result, so the second wait can only pass for the new place.
        Host.until(() -> "国贸商城".equals(((TextView) map.findViewById(R.id.tv_address)).getText().toString()));
        move.run();
        Host.until(() -> place.equals(((TextView) map.findViewById(R.id.tv_address)).getText().toString()));
        click(map, R.id.tv_confirm);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Each click is followed by a short settle, so the work it starts can run before the next
        // step.
        Host.settle(100);
    }

    /** The alert a tap brought up (a loading dialog may have come first). */
    private static AlertDialog alert() {
        Host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Runs the screen the activity started for a result and hands the result back. */
    private static Intent answer(Activity parent, Class<? extends Activity> child, Consumer<Activity> use) {
        // Fails unless the parent's next start-for-result is for child. Building the child from
        // that intent keeps the extras the parent passed.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(child.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(child, started.intent).setup().get();
        use.accept(screen);
        Host.until(screen::isFinishing);
        // Robolectric does not pass results on by itself, so the child's result code and intent
        // are handed to the parent here, after the child finishes.
        shadowOf(parent).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The result intent is also returned for checks; it is null if the child set none.
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void addressesAreListedDeletedAndPicked() {
        for (String local : new String[]{"国贸商城", "望京SOHO"}) {
            // Two addresses with the same details, differing only in local, are added through
            // Host.answer with addAddress.
            Host.answer(server, user, "addAddress", "local", local, "address", "北京市朝阳区", "floor", "3层301", "longitude", "116.46",
                    "latitude", "39.91", "contact_man", "小王", "contact_mobile", "13800000006");
        }
        MyAddressActivity manage = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        Host.until(() -> shows(manage, "望京SOHO"));
        // In the managing screen, a tap on an address brings up a dialog, and its positive button
        // is expected to delete that address.
        Host.tap(manage.getWindow().getDecorView(), "望京SOHO");
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.until(() -> !shows(manage, "望京SOHO"));

        // With type 1 the list works as a picker: a tap sets a result holding that address's
        // fields.
        MyAddressActivity pick = Robolectric.buildActivity(MyAddressActivity.class, new Intent().putExtra("type", "1")).setup().get();
        Host.until(() -> shows(pick, "国贸商城"));
        Host.tap(pick.getWindow().getDecorView(), "国贸商城");
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals("国贸商城", picked.getStringExtra("address"));
        assertEquals("3层301", picked.getStringExtra("floor"));
        assertEquals("39.91", picked.getStringExtra("latitude"));
        assertEquals("小王", picked.getStringExtra("contact_man"));
    }

    @Test
    public void aRouteIsBuiltOnTheMapEditedAndPickedWithBothEnds() {
        // Sets the stub location client's device position, which pickOnMap expects the map to show
        // as 国贸商城.
        AMapLocationClient.setDevicePosition(39.9087, 116.4599);
        // The route list is built in picker mode before any route exists, so it has to be resumed
        // later to show new routes.
        ActivityController<CommonRouteActivity> routesScreen = Robolectric.buildActivity(CommonRouteActivity.class, new Intent().putExtra("type", "1")).setup();
        CommonRouteActivity routes = routesScreen.get();
        AddRouteActivity add = Robolectric.buildActivity(AddRouteActivity.class).setup().get();
        type(add, R.id.et_route, "搬家");
        click(add, R.id.ll_send);
        // The start is picked by moving the camera to 39.866,116.379, expected to show as 北京南站.
        // The end is picked by searching 中关村, expected to show as 中关村广场.
        answer(add, ChooseRouteActivity.class, map -> pickOnMap(map, () -> ((MapView) map.findViewById(R.id.map_view)).getMap()
                .moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(39.866, 116.379), 15f, 0, 0))), "北京南站"));
        click(add, R.id.ll_receive);
        answer(add, ChooseRouteActivity.class, map -> pickOnMap(map, () -> {
            type(map, R.id.et_input, "中关村");
            click(map, R.id.tv_search);
        }, "中关村广场"));
        // title_bar_right clears the form: tv_send is empty afterwards, so this first route is not
        // added and a second one is built.
        click(add, R.id.title_bar_right);
        assertEquals("", ((TextView) add.findViewById(R.id.tv_send)).getText().toString());
        AddRouteActivity again = Robolectric.buildActivity(AddRouteActivity.class).setup().get();
        type(again, R.id.et_route, "搬家");
        click(again, R.id.ll_send);
        // The second route's start keeps the device position, because the move does nothing. Its
        // end comes from searching 南站.
        answer(again, ChooseRouteActivity.class, map -> pickOnMap(map, () -> { }, "国贸商城"));
        click(again, R.id.ll_receive);
        answer(again, ChooseRouteActivity.class, map -> pickOnMap(map, () -> {
            type(map, R.id.et_input, "南站");
            click(map, R.id.tv_search);
        }, "北京南站"));
        click(again, R.id.tv_add);
        Host.until(again::isFinishing);

        // Pausing and resuming the list screen makes it show the route added meanwhile.
        routesScreen.pause().resume();
        Host.until(() -> shows(routes, "搬家"));
        Host.tap(routes.getWindow().getDecorView(), "搬家");
        // In the dialog shown on tapping a route, the neutral button opens that route for editing
        // with a plain start, not a start for a result.
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.settle(100);
        Intent edit = shadowOf(routes).getNextStartedActivity();
        AddRouteActivity editing = Robolectric.buildActivity(AddRouteActivity.class, edit).setup().get();
        type(editing, R.id.et_route, "新家");
        click(editing, R.id.tv_add);
        Host.until(editing::isFinishing);

        // The longitude 116.3786 comes from the 南站 search used for the second route's end, not
        // from the camera's 116.379 in the first route.
        CommonRouteActivity pick = Robolectric.buildActivity(CommonRouteActivity.class).setup().get();
        Host.until(() -> shows(pick, "新家"));
        Host.tap(pick.getWindow().getDecorView(), "新家");
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals("国贸商城", picked.getStringExtra("start_local"));
        assertEquals("北京南站", picked.getStringExtra("end_local"));
        assertEquals("116.3786", picked.getStringExtra("end_longitude"));
    }

    @Test
    public void signedOutTheRoutesSendToSignInOnceAndShowOnceSignedIn() {
        // The cleared token makes the route list act as signed out.
        App.getModel().setAccess_token("");
        ActivityController<CommonRouteActivity> screen = Robolectric.buildActivity(CommonRouteActivity.class).setup();
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second resume must not send the user to sign-in again. After the settle, no new start
        // is expected.
        screen.pause().resume();
        Host.settle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Host.signIn(server, "13800000006");
        // Once signed in, a resume loads the routes, and this user has none, so the empty message
        // shows.
        screen.pause().resume();
        Host.until(() -> shows(screen.get(), "暂无常用路线~"));
    }

    @Test
    public void invoiceHeadersNeedTheirFieldsAndAreEditedInTheList() {
        // The controller is kept so the list can be resumed after the form closes.
        ActivityController<LookUpActivity> listScreen = Robolectric.buildActivity(LookUpActivity.class).setup();
        LookUpActivity list = listScreen.get();
        click(list, R.id.tv_add);
        answer(list, AddLookUpActivity.class, form -> {
            // The form checks the title, e-mail and tax number in that order, showing one toast
            // for the first missing field. tb_02 picks the type that is stored as 2.
            click(form, R.id.tv_confirm);
            assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
            type(form, R.id.et_look_up, "某某科技有限公司");
            click(form, R.id.tv_confirm);
            assertEquals("请填写邮箱地址", ShadowToast.getTextOfLatestToast());
            type(form, R.id.et_emil, "fp@example.com");
            click(form, R.id.tv_confirm);
            assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
            type(form, R.id.et_number, "91110105MA00000000");
            click(form, R.id.tb_02);
            click(form, R.id.tv_confirm);
        });
        listScreen.pause().resume();
        Host.until(() -> shows(list, "某某科技有限公司"));
        // A tap on a header opens the form for editing with a plain start, so the intent comes
        // from the application.
        Host.tap(list.getWindow().getDecorView(), "某某科技有限公司");
        AddLookUpActivity edit = Robolectric.buildActivity(AddLookUpActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        type(edit, R.id.et_look_up, "张三");
        click(edit, R.id.tv_confirm);
        Host.until(edit::isFinishing);
        // The edit is checked on the first stored header: its title has changed and its type 2 is
        // kept.
        Map<String, String> saved = server.saved.invoices.of(user.get("uid")).get(0);
        assertEquals("张三", saved.get("title"));
        assertEquals("2", saved.get("type"));
    }

    @Test
    public void aCompanyIsAddedWithItsUploadedLicenceAndPickedByItsId() throws Exception {
        // Three bytes are written as licence.png in the public Pictures folder so the picture
        // selector has a file to list. Camera and storage permissions are granted beforehand.
        File licence = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "licence.png");
        licence.getParentFile().mkdirs();
        Files.write(licence.toPath(), new byte[]{7, 7, 7});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With type 1 the company list works as a picker: it finishes with the chosen unit_id as
        // its result.
        UnitChargeActivity pick = Robolectric.buildActivity(UnitChargeActivity.class, new Intent().putExtra("type", "1")).setup().get();
        click(pick, R.id.tv_add);
        Intent added = answer(pick, AddUnitChargeActivity.class, form -> {
            type(form, R.id.et_unit_name, "某某物流有限公司");
            type(form, R.id.et_person_name, "李四");
            type(form, R.id.et_code, "91110105MA00000001");
            type(form, R.id.et_name, "王五");
            type(form, R.id.et_phone, "13800000009");
            type(form, R.id.et_address, "北京市朝阳区某路1号");
            click(form, R.id.tv_confirm);
            // All text fields are filled in, yet the form is refused until a licence image has
            // been uploaded.
            assertEquals("请上传营业执照扫描件", ShadowToast.getTextOfLatestToast());
            click(form, R.id.iv_photo);
            // The picker is started from the form, so answer is nested: the form is the parent
            // here.
            answer(form, PictureSelectorActivity.class, picker -> Host.tap(picker.getWindow().getDecorView(), "licence.png"));
            Host.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
            click(form, R.id.tv_confirm);
        });
        // The stored company's id must match the unit_id passed back by both the form and the
        // picker list. Its licence must point under the server's /upload/ path.
        Map<String, String> company = server.saved.units.of(user.get("uid")).get(0);
        assertEquals(company.get("id"), added.getStringExtra("unit_id"));
        assertTrue(company.get("license").startsWith(server.url("/upload/")));
        assertTrue(pick.isFinishing());
        assertEquals(company.get("id"), shadowOf(pick).getResultIntent().getStringExtra("unit_id"));
    }

    @Test
    public void favouritesFollowTheDriversProfile() {
        // Two ratings, 4 and 5, average to 4.5, which the profile shows as 4.5分. Their two
        // comments fill rv_comment.
        String driver = server.drivers.register("赵师傅", "13500000001", "2", "京A12345");
        server.drivers.rate(driver, 4, "准时");
        server.drivers.rate(driver, 5, "很好");
        DriverInfoActivity profile = Robolectric.buildActivity(DriverInfoActivity.class, new Intent().putExtra("driver_id", driver)).setup().get();
        TextView collect = profile.findViewById(R.id.title_bar_right);
        Host.until(() -> ((TextView) profile.findViewById(R.id.tv_score)).getText().toString().equals("4.5分"));
        assertEquals("收藏司机", collect.getText().toString());
        Host.until(() -> ((RecyclerView) profile.findViewById(R.id.rv_comment)).getAdapter().getItemCount() == 2);

        // Each tap toggles the favourite and the button text. The favourites list is read again
        // through pause and resume to show the driver removed.
        collect.performClick();
        Host.until(() -> collect.getText().toString().equals("取消收藏"));
        ActivityController<CollectionDriverActivity> favouritesScreen = Robolectric.buildActivity(CollectionDriverActivity.class).setup();
        CollectionDriverActivity favourites = favouritesScreen.get();
        Host.until(() -> shows(favourites, "赵师傅"));
        collect.performClick();
        Host.until(() -> collect.getText().toString().equals("收藏司机"));
        favouritesScreen.pause().resume();
        Host.until(() -> !shows(favourites, "赵师傅"));
    }
}
