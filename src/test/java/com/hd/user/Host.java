package com.hd.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.amap.api.services.core.ServiceSettings;
import com.google.gson.JsonObject;
import com.hd.user.base.App;
import com.hd.user.component_base.okgo.HttpApi;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Robolectric host side shared by the tests and the start command: the stand-in server the app is
 * pointed at, and the passing of time on the main thread.
 */
public final class Host {
    private static final long STEP = 20;

    private Host() {
    }

    /** Starts a stand-in server with the app's protocol settings and points the app at it. */
    public static StandInServer server() throws Exception {
        StandInServer server = new StandInServer(RuntimeEnvironment.getApplication().getString(R.string.api_aes_key),
                RuntimeEnvironment.getApplication().getString(R.string.api_aes_iv)).start();
        HttpApi.BASEURL = server.apiUrl();
        HttpApi.BASEURLUPDATA = server.url("/Upload/Index/index?no_encrypt=1");
        ServiceSettings.getInstance().setApiUrl(server.url(""));
        return server;
    }

    /** The user allows everything the app asks for. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the app in as the user of this phone, as the login screen does. */
    public static Map<String, String> signIn(StandInServer server, String mobile) {
        Map<String, String> login = server.users.signIn(server.users.ofMobile(mobile));
        App.getModel().setAccess_token(login.get("access_token"));
        App.getModel().setUid(login.get("uid"));
        return server.users.byUid(login.get("uid"));
    }

    /** A service call made as the signed-in user, as the app makes it (key, value, key, value…); the server's answer. */
    public static String answer(StandInServer server, Map<String, String> user, String service, String... keyValues) {
        JsonObject call = new JsonObject();
        call.addProperty("service", service);
        call.addProperty("access_token", user.get("access_token"));
        for (int i = 0; i < keyValues.length; i += 2) call.addProperty(keyValues[i], keyValues[i + 1]);
        return server.answer(call);
    }

    /** Taps the view showing this text, or the clickable view holding it (list rows); false if none. */
    public static boolean tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v.isShown() && v.isClickable()) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** The wheels (picker columns) under root, in layout order. */
    public static List<NumberPicker> wheels(View root) {
        List<NumberPicker> wheels = new ArrayList<>();
        if (root instanceof NumberPicker) wheels.add((NumberPicker) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) wheels.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        return wheels;
    }

    /** Turns a wheel to the row showing this text, as a finger would (its listener hears the change). */
    public static void turn(NumberPicker wheel, String shown) {
        int row = Arrays.asList(wheel.getDisplayedValues()).indexOf(shown);
        if (row < 0) throw new IllegalArgumentException("no \"" + shown + "\" on the wheel");
        try {
            Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            scroll.setAccessible(true);
            scroll.invoke(wheel, wheel.getMinValue() + row, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets time pass on the main thread in step with real time (network answers arrive meanwhile). */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += STEP) step(STEP, STEP);
    }

    /** Lets time pass until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        until(condition, STEP, STEP, 10_000);
    }

    /** Lets the clock run ahead fast (a quarter second at a time) until the condition holds; fails after 10 min. */
    public static void passUntil(BooleanSupplier condition) {
        until(condition, 250, 3, 600_000);
    }

    private static void until(BooleanSupplier condition, long step, long realStep, long limit) {
        for (long t = 0; !condition.getAsBoolean(); t += step) {
            if (t > limit) throw new AssertionError("timed out waiting");
            step(step, realStep);
        }
    }

    private static void step(long millis, long realMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(realMillis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
