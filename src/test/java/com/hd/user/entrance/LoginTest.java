/*
 * Runs LoginActivity against a StandInServer started before each test, typing into fields and
 * clicking views, then waiting with Host.until or Host.settle for the asynchronous replies. It
 * covers sign-in by phone and code, a wrong code, a first WeChat sign-in that must bind a phone
 * through CellPhoneActivity and a captcha dialog, and the treaty link. Codes and captchas are read
 * back from the server's entrance records. The signed-in account is looked up in the server's
 * users store by the uid the app saved.
 */
package com.hd.user.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.entrance.activity.CellPhoneActivity;
import com.hd.user.entrance.activity.LoginActivity;
import com.hd.user.entrance.activity.SimpleWebViewActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Used both as the typed phone and as the key the server's code and captcha records are looked
     * up by.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;
    private LoginActivity login;

    @Before
    public void open() throws Exception {
        server = Host.server();
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Settling 100 ms after each click gives posted work and quick replies time to run before the
     * next step.
     */
    private void click(int id) {
        login.findViewById(id).performClick();
        Host.settle(100);
    }

    @Test
    public void phoneCodeLogsInAndBindsThePushId() {
        // With no phone typed, the code button only warns.
        click(R.id.tv_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, PHONE);
        click(R.id.tv_code);
        TextView codeButton = login.findViewById(R.id.tv_code);
        // The button is disabled once the code request goes through, and its text then ends in
        // "s".
        Host.until(() -> !codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("s"));

        // The code is read back from the server rather than known in advance.
        type(R.id.et_code, server.entrance.lastCode(PHONE, 1));
        // Ticks the agreement before submitting, as every submitting test here does.
        click(R.id.ll_agree);
        click(R.id.tv_xiayibu);
        Host.until(login::isFinishing);
        // The uid the app stored finds the server's user, whose mobile and token must match what
        // the app holds.
        Map<String, String> user = server.users.byUid(App.getModel().getUid());
        assertEquals(PHONE, user.get("mobile"));
        assertEquals(user.get("access_token"), App.getModel().getAccess_token());
        // The push registration id reaches the server separately from the sign-in, so it is waited
        // for on its own.
        Host.until(() -> user.containsKey("registration_id"));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        type(R.id.et_phone, PHONE);
        click(R.id.tv_code);
        Host.until(() -> server.entrance.lastCode(PHONE, 1) != null);
        // Types 0000 unless that is the real code, in which case 0001, so the typed code is always
        // wrong.
        type(R.id.et_code, server.entrance.lastCode(PHONE, 1).equals("0000") ? "0001" : "0000");
        click(R.id.ll_agree);
        click(R.id.tv_xiayibu);
        // A fixed wait, since nothing changes on screen when the code is refused. Afterwards the
        // activity is still open, no token is stored and the server's message has been toasted.
        Host.settle(500);
        assertFalse(login.isFinishing());
        assertEquals("", App.getModel().getAccess_token());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newWechatIdentityBindsAPhoneThroughTheCaptcha() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Installing a package named com.tencent.mm makes WeChat present on the device, and
        // setSignedInAccount supplies the profile this sign-in returns.
        UMShareAPI.setSignedInAccount(Map.of("unionid", "wx-u1", "openid", "wx-o1", "nickname", "阿明", "sex", "1"));
        click(R.id.ll_agree);
        click(R.id.ll_weixin);
        // An identity the server hasn't seen finishes login and starts CellPhoneActivity to bind a
        // phone.
        Host.until(login::isFinishing);
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CellPhoneActivity.class.getName(), bind.getComponent().getClassName());

        CellPhoneActivity cell = Robolectric.buildActivity(CellPhoneActivity.class, bind).setup().get();
        ((EditText) cell.findViewById(R.id.et_phone)).setText(PHONE);
        cell.findViewById(R.id.tv_code).performClick();
        // Asking for a code first opens a captcha dialog, which is polled for until its input view
        // exists.
        Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_input) != null);
        EditText captcha = ShadowDialog.getLatestDialog().findViewById(R.id.et_input);
        captcha.setText(server.entrance.lastCaptcha(PHONE));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Once the captcha is confirmed, a code is sent and the dialog closes; both are awaited
        // before the code is typed.
        Host.until(() -> server.entrance.lastCode(PHONE, 2) != null);
        Host.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) cell.findViewById(R.id.et_code)).setText(server.entrance.lastCode(PHONE, 2));
        cell.findViewById(R.id.tv_confirm).performClick();
        Host.until(cell::isFinishing);
        // The bound account keeps the WeChat nickname and gains the phone.
        assertEquals("阿明", server.users.byUid(App.getModel().getUid()).get("nickname"));
        assertEquals(PHONE, server.users.byUid(App.getModel().getUid()).get("mobile"));
    }

    @Test
    public void treatyLinkOpensItsPageInTheWebView() {
        // The treaty link is read from the model, so it is set here to a page on the server.
        App.getModel().setUser_treaty(server.url("/page/user_treaty.html"));
        click(R.id.tv_xieyi);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("用户协议", page.getStringExtra("title"));
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, page).setup().get();
        Host.settle(200);
        // The WebView is taken as the first child of linearLayout, so this line follows that
        // layout.
        android.webkit.WebView view = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(R.id.linearLayout)).getChildAt(0);
        assertEquals(server.url("/page/user_treaty.html"), shadowOf(view).getLastLoadedUrl());
    }
}
