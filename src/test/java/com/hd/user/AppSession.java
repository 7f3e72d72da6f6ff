/*
 * Drives the app from a script of actions taken from the app.actions system property or, when that
 * is empty, line by line from standard input. run prepares the device, starts the launcher
 * activity, then for each action calls act, lets time pass, calls follow and prints the screen.
 * The session keeps its own back stack of ActivityControllers, and startedBy records which intent
 * and request code started each activity. start, follow and restart keep the stack and that map in
 * step, and every lookup of the current screen reads the stack's top.
 */
package com.hd.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.hd.user.weight.SideLetterBar;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.StandInServer;

/**
 * The app as a user runs it: the stand-in server, the real App and the launcher activity under
 * Robolectric. Actions: click:ID, tap:TEXT, type:ID=TEXT, ok (a dialog's positive button), back, wait:SECONDS,
 * open:/route/Path?key=value&… or open:full.ClassName?…, wechat:UNIONID:NICKNAME and alipay:USERID (the
 * accounts signed in on the device), gps:LAT,LNG (where the device is), pan:LAT,LNG (drags the map on
 * screen there), link:TEXT (follows a link on the web page shown),
 * letter:X (touches X on the city list's letter bar), wheel:N=TEXT (turns the Nth wheel on screen to TEXT), server:OPERATION (what happens outside the app, see
 * StandInServer.operate), restart, screen, quit. After each action the screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Running activities with the visible one at the head: push adds the newest there and peek
     * returns it.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The intent and request code that started each activity, read when it finishes to decide
     * whether a result goes back.
     */
    private final Map<Activity, ShadowActivity.IntentForResult> startedBy = new HashMap<>();
    /**
     * How many toasts have already been reported, so print shows each new toast's text only once.
     */
    private int toasts;
    /**
     * The activity most recently built by start; follow reads the screens started from it.
     */
    private Activity last;
    private StandInServer server;

    @Test
    public void run() throws Exception {
        server = Host.server();
        System.out.println("stand-in server at " + server.apiUrl());
        // the phone: its clock shows the time, the user allows what the app asks for, it holds two photos and stands in Beijing
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        AMapLocationClient.setDevicePosition(39.9087, 116.4599);
        Host.grantPermissions();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs comes first because Files.write does not create a missing folder.
        pictures.mkdirs();
        Files.write(new File(pictures, "IMG_0001.png").toPath(), StandInServer.png(200, 200, Color.CYAN, "PHOTO 1"));
        Files.write(new File(pictures, "IMG_0002.png").toPath(), StandInServer.png(200, 200, Color.PINK, "PHOTO 2"));
        // Request code -1 marks a start that expects no result, so follow never passes a result
        // back from the launcher screen.
        start(new ShadowActivity.IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null));
        Host.settle(500);
        follow();
        print();
        String given = System.getProperty("app.actions", "").trim();
        BufferedReader in = given.isEmpty() ? new BufferedReader(new InputStreamReader(System.in)) : null;
        // Actions given in the property are split on whitespace, so none of them can contain a
        // space; a line read from standard input is one whole action and can.
        List<String> actions = new ArrayList<>(List.of(given.isEmpty() ? new String[0] : given.split("\\s+")));
        while (true) {
            String action = in != null ? in.readLine() : actions.isEmpty() ? null : actions.remove(0);
            if (action == null || action.trim().equals("quit")) break;
            if (action.isBlank()) continue;
            System.out.println("> " + action.trim());
            try {
                act(action.trim());
            } catch (RuntimeException e) {
                System.out.println("!! " + e);
            }
            // After every action, even a failed one, time passes, new and finished screens are
            // followed and the screen is printed.
            Host.settle(800);
            follow();
            print();
        }
        server.stop();
    }

    private void act(String action) {
        // The verb is the text before the first colon, or the whole action; arg is the rest
        // without that colon, so "type:et_code=1234" gives verb "type" and arg "et_code=1234", and
        // "back" gives an empty arg.
        String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "click":
                find(arg).performClick();
                break;
            case "tap":
                tap(arg);
                break;
            case "type":
                ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "ok":
                ((AlertDialog) topDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                break;
            case "back":
                // Back goes to the uppermost dialog if one is showing, else to the top activity,
                // as a down event followed by an up event.
                Dialog dialog = topDialog();
                for (int keyAction : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(keyAction, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key);
                    else stack.peek().get().dispatchKeyEvent(key);
                }
                break;
            case "wait":
                // Seconds may be fractional: wait:1.5 lets 1500 ms pass.
                Host.settle((long) (Double.parseDouble(arg) * 1000));
                break;
            case "open":
                open(Uri.parse(arg));
                break;
            case "wechat":
                // Split at the first colon only, so a nickname may contain colons; without one the
                // union id also serves as the nickname, and openid is "o" followed by the union
                // id.
                String[] account = arg.split(":", 2);
                PackageInfo wechat = new PackageInfo();
                wechat.packageName = "com.tencent.mm";
                // Registering the package with Robolectric's package manager makes it appear
                // installed to the app.
                shadowOf(app.getPackageManager()).installPackage(wechat);
                Map<String, String> profile = new HashMap<>();
                profile.put("unionid", account[0]);
                profile.put("openid", "o" + account[0]);
                profile.put("nickname", account.length > 1 ? account[1] : account[0]);
                profile.put("sex", "1");
                UMShareAPI.setSignedInAccount(profile);
                break;
            case "alipay":
                AuthTask.setSignedInAccount(arg);
                break;
            case "gps":
                String[] at = arg.split(",");
                AMapLocationClient.setDevicePosition(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
                break;
            case "pan":
                String[] to = arg.split(",");
                MapView map = findView(stack.peek().get().getWindow().getDecorView(), MapView.class);
                // The camera is moved directly, at zoom 15 with no tilt or bearing, instead of
                // through touch events; the first MapView found on the top activity is used.
                map.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(new LatLng(Double.parseDouble(to[0]), Double.parseDouble(to[1])), 15f, 0, 0)));
                break;
            case "server":
                server.operate(arg);
                break;
            case "wheel":
                List<NumberPicker> wheels = new ArrayList<>();
                // Wheels are gathered from each dialog, lowest first, then from the activity, and
                // N counts from 1 in that order, so wheel:1=… turns the first wheel of the lowest
                // dialog.
                for (Dialog d : dialogs()) wheels.addAll(Host.wheels(d.getWindow().getDecorView()));
                wheels.addAll(Host.wheels(stack.peek().get().getWindow().getDecorView()));
                Host.turn(wheels.get(Integer.parseInt(arg.substring(0, arg.indexOf('='))) - 1), arg.substring(arg.indexOf('=') + 1));
                break;
            case "letter":
                // a finger on the letter bar ("定位", A–Z from the top) at that letter, then lifted
                SideLetterBar bar = findView(stack.peek().get().getWindow().getDecorView(), SideLetterBar.class);
                // 27 cells, as SideLetterBar draws; a label's cell center is (index + 0.5) ×
                // height / 27, so "B" on a 540-pixel bar gives 2.5 × 20 = 50, which SideLetterBar
                // maps back to index 2. Only arg's first character counts, and lowercase or other
                // characters land outside the cells and select nothing.
                float y = ((arg.equals("定位") ? 0 : arg.charAt(0) - 'A' + 1) + 0.5f) * bar.getHeight() / 27;
                for (int touch : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch, bar.getWidth() / 2f, y, 0));
                }
                break;
            case "link":
                WebView web = findView(stack.peek().get().getWindow().getDecorView(), WebView.class);
                // Matches the exact anchor markup <a href="…">TEXT</a> in the page's HTML, so an
                // anchor with other attributes or nested tags around the text is not found.
                Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(arg) + "</a>").matcher(page(web));
                if (!link.find()) throw new IllegalArgumentException("no link \"" + arg + "\" on the page");
                // An href of the form javascript:object.method('arg') is called directly on the
                // object the app registered under that name; any other href is loaded into the web
                // view.
                Matcher call = Pattern.compile("javascript:(\\w+)\\.(\\w+)\\('([^']*)'\\)").matcher(link.group(1));
                if (!call.matches()) {
                    web.loadUrl(link.group(1));
                    break;
                }
                // the page's script calls an object the app handed to it
                Object target = shadowOf(web).getJavascriptInterface(call.group(1));
                try {
                    // The method is looked up by name with one String parameter and called with
                    // the quoted argument; a reflection failure is rethrown as
                    // IllegalStateException so the session prints it.
                    Method method = target.getClass().getMethod(call.group(2), String.class);
                    method.setAccessible(true);
                    method.invoke(target, call.group(3));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case "restart":
                // the process ends (screens and memory go, stored settings stay) and the launcher starts it again
                if (!stack.isEmpty()) stack.peek().pause().stop();
                while (!stack.isEmpty()) stack.pop().destroy();
                TestApp.endProcess();
                start(new ShadowActivity.IntentForResult(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1, null));
                break;
            case "screen":
                break;
            default:
                throw new IllegalArgumentException("unknown action " + verb);
        }
    }

    /** Like a deep link: a route goes through the router, a class is started directly. */
    private void open(Uri link) {
        // A path starting with "/" is a router route: open:/home/PayActivity?order_sn=1 builds
        // that route with order_sn as an extra. Any other path is taken as a class name in this
        // app's package. In both cases every query value is passed as a String extra.
        String target = link.getPath();
        if (target.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(target);
            for (String key : link.getQueryParameterNames()) postcard.withString(key, link.getQueryParameter(key));
            postcard.navigation();
        } else {
            Intent intent = new Intent().setClassName(app, target);
            for (String key : link.getQueryParameterNames()) intent.putExtra(key, link.getQueryParameter(key));
            start(new ShadowActivity.IntentForResult(intent, -1, null));
        }
    }

    private void start(ShadowActivity.IntentForResult started) {
        if (started.intent.getComponent() == null) {
            // another app's screen (dialler, browser…): the phone would switch to it
            System.out.println("  -> other app: " + started.intent.getAction() + " " + started.intent.getData());
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
            // Only the launch mode declared for the activity is checked.
            if (app.getPackageManager().getActivityInfo(started.intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // a single-task screen already open comes back to the front, closing those above it
                for (ActivityController<? extends Activity> open : stack) {
                    if (open.get().getClass() != cls) continue;
                    // The stack iterates from the top, so this loop finishes each activity above
                    // the reused one until it reaches it; follow removes them once they report
                    // finishing.
                    for (ActivityController<? extends Activity> above : stack) {
                        if (above == open) break;
                        above.get().finish();
                    }
                    // The reused activity gets the intent through newIntent and is not rebuilt;
                    // startedBy and last keep their earlier values.
                    open.newIntent(started.intent);
                    return;
                }
            }
            // The covered screen is paused and stopped before setup creates, starts and resumes
            // the new one.
            if (!stack.isEmpty()) stack.peek().pause().stop();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, started.intent).setup();
            startedBy.put(controller.get(), started);
            last = controller.get();
            stack.push(controller);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            System.out.println("!! no activity " + started.intent.getComponent());
        }
    }

    /** Starts what the app started and closes what it finished, passing results back. */
    private void follow() {
        // Repeats until a pass changes nothing, since starting or closing one screen can make
        // another start or finish.
        for (boolean changed = true; changed; ) {
            changed = false;
            // both of Robolectric's lists of started activities are emptied, read from the one with request codes
            Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(last).getNextStartedActivityForResult()) != null; ) {
                // push puts each one at the head, so the loop below starts them in the reverse of
                // the order they were read.
                started.push(next);
            }
            shadowOf(app).clearNextStartedActivities();
            for (ShadowActivity.IntentForResult next : started) {
                start(next);
                changed = true;
            }
            // a finished activity leaves the stack; its result goes to the one under it
            List<ActivityController<? extends Activity>> order = new ArrayList<>(stack);
            // Runs only when this pass started nothing, and handles at most one finished activity
            // per pass because changed ends the loop; order[0] is the top.
            for (int i = 0; i < order.size() && !changed; i++) {
                ActivityController<? extends Activity> done = order.get(i);
                if (!done.get().isFinishing()) continue;
                stack.remove(done);
                // Only the top activity is still resumed, so only it is paused and stopped before
                // destroy.
                if (i == 0) done.pause().stop();
                done.destroy();
                ShadowActivity.IntentForResult request = startedBy.remove(done.get());
                // A result goes to the activity just beneath only when the start carried a request
                // code of 0 or more; the launcher's -1 never returns one.
                if (i + 1 < order.size() && request.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(done.get());
                    shadowOf(order.get(i + 1).get()).receiveResult(request.intent, finished.getResultCode(), finished.getResultIntent());
                }
                // When the top one finished, the new top is started and resumed.
                if (i == 0 && !stack.isEmpty()) stack.peek().start().resume();
                changed = true;
            }
            Host.settle(100);
        }
    }

    /** The dialogs showing over the top activity, the uppermost last. */
    private List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context may be a wrapper such as a themed context, so getBaseContext is
            // followed until an Activity or a non-wrapper is reached; only dialogs owned by the
            // top activity are kept, and a dialog listed twice is added once.
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && !stack.isEmpty() && owner == stack.peek().get() && !shown.contains(d)) shown.add(d);
        }
        return shown;
    }

    private Dialog topDialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /**
     * Depth-first over the whole tree, parent before children, collecting every match, hidden
     * views included.
     */
    private static <V extends View> void findAll(View v, Class<V> type, List<V> found) {
        if (type.isInstance(v)) found.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), type, found);
    }

    /**
     * Returns the first match in the same depth-first order, or null when the tree holds none.
     */
    private static <V extends View> V findView(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = findView(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private void tap(String text) {
        List<View> roots = new ArrayList<>();
        // add(0, …) reverses the lowest-first order of dialogs(), so the uppermost dialog is
        // searched first, then the lower ones, then the activity.
        for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
        roots.add(stack.peek().get().getWindow().getDecorView());
        for (View root : roots) if (Host.tap(root, text)) return;
        // scrolls each list on screen through its rows, as a finger would, until the text shows
        for (View root : roots) {
            List<RecyclerView> lists = new ArrayList<>();
            findAll(root, RecyclerView.class, lists);
            for (RecyclerView list : lists) {
                // Rows are visited one at a time with 40 ms after each scroll before searching
                // again, and the lists of every root are tried in turn before the action fails.
                for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getItemCount(); row++) {
                    list.scrollToPosition(row);
                    Host.settle(40);
                    if (Host.tap(root, text)) return;
                }
            }
        }
        throw new IllegalArgumentException("no \"" + text + "\" on screen");
    }

    private View find(String idName) {
        // The id name is resolved in the app's own package; an unknown name gives 0.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
        roots.add(stack.peek().get().getWindow().getDecorView());
        for (View root : roots) {
            View v = root.findViewById(id);
            // A view must also be shown, so a hidden view with that id in an upper dialog is
            // passed over for a visible one below.
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no view #" + idName + " on screen");
    }

    /** The HTML a web view shows: loaded as data, or fetched from its address. */
    private static String page(WebView view) {
        // The last address given to loadUrl is fetched again with java.net.URL; without one, the
        // data from the last loadDataWithBaseURL is used, and with neither the page is empty.
        String url = shadowOf(view).getLastLoadedUrl();
        if (url == null) return shadowOf(view).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(view).getLastLoadDataWithBaseURL().data;
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private void print() {
        // Comparing ShadowToast's count with toasts prints only the latest toast, so two toasts
        // between prints show just the second.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (stack.isEmpty()) {
            System.out.println("== app closed");
            return;
        }
        Activity top = stack.peek().get();
        System.out.println("== " + top.getClass().getSimpleName());
        print(top.getWindow().getDecorView(), "  ");
        for (Dialog d : dialogs()) {
            System.out.println("  -- dialog");
            print(d.getWindow().getDecorView(), "    ");
        }
    }

    private void print(View v, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        if (v.getId() > 0) {
            try {
                line.append(" #").append(app.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id of the framework's own views
            }
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            // Text comes first, with line breaks written as \n; an empty field shows its hint in
            // square brackets instead.
            if (text.length() > 0) line.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            else if (((TextView) v).getHint() != null) line.append(" [").append(((TextView) v).getHint()).append(']');
        }
        if (v instanceof RatingBar) line.append(" rating=").append(((RatingBar) v).getRating());
        if (v instanceof MapView) {
            CameraPosition camera = ((MapView) v).getMap().getCameraPosition();
            line.append(" camera=").append(camera.target.latitude).append(',').append(camera.target.longitude);
            for (Marker m : ((MapView) v).getMap().getMapScreenMarkers()) line.append(" marker@").append(m.getPosition().latitude).append(',').append(m.getPosition().longitude);
        }
        if (v instanceof Checkable) line.append(((Checkable) v).isChecked() ? " (checked)" : " (unchecked)");
        if (v instanceof WebView) {
            String url = shadowOf((WebView) v).getLastLoadedUrl();
            if (url != null) line.append(" url=").append(url);
            line.append(" html=").append(page((WebView) v).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        if (v instanceof NumberPicker) {
            String[] rows = ((NumberPicker) v).getDisplayedValues();
            // A wheel prints one line with its current row and all rows, and its children are not
            // walked.
            System.out.println(indent + "wheel \"" + rows[((NumberPicker) v).getValue()] + "\" of " + String.join("/", rows));
            return;
        }
        // A layout's line is kept only when it is clickable or is a WebView or MapView; other
        // containers print nothing themselves, while their children still print at the same
        // indent.
        if (v instanceof ViewGroup && !v.isClickable() && !(v instanceof WebView) && !(v instanceof MapView)) line.setLength(0);
        if (line.length() > 0) System.out.println(indent + v.getClass().getSimpleName() + line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
