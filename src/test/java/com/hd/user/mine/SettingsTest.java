/*
 * Tests the settings screen against a StandInServer user who is signed in before each test. The
 * voice switch must keep its state in a new screen, share and about must hand on their data, and
 * logging out must clear the local token and the server session. Deleting the account through the
 * account screen must remove the user, and settings must finish once it gets that screen's result.
 * Activities are built with Robolectric, and started intents are read from the application shadow.
 */
package com.hd.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.entrance.activity.LoginActivity;
import com.hd.user.mine.activity.AccountActivity;
import com.hd.user.mine.activity.SettingActivity;
import com.umeng.socialize.ShareAction;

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

import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StandInServer server;
    private Map<String, String> user;
    private SettingActivity settings;

    @Before
    public void open() throws Exception {
        server = Host.server();
        user = Host.signIn(server, "13800000003");
        // The about-us address and the can_destroy flag go into the shared model before the screen
        // is built at the setup below, so the screen starts with them already in place.
        App.getModel().setAbout_us(server.url("/page/about_us.html"));
        App.getModel().setCan_destroy("1");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        // Each test gets its own server in open, so each one must be stopped here.
        server.stop();
    }

    /**
     * Pops the next intent started through the application, so each call uses up one intent. A
     * second call for the same tap returns a later intent, or null when there is none.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void voiceShareAboutAndLogout() {
        ((CheckBox) settings.findViewById(R.id.cb_voice)).performClick();
        // A second SettingActivity built from scratch shows that the unchecked state after one
        // click was stored, not just held in the first screen's view.
        SettingActivity restarted = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CheckBox) restarted.findViewById(R.id.cb_voice)).isChecked());

        settings.findViewById(R.id.ll_share).performClick();
        // Sharing ends in a failure toast, yet the title given to ShareAction is still checked,
        // which proves the share request was built.
        Host.until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("货运用户端", ShareAction.getLastShared().getTitle());

        Host.settle(100);
        settings.findViewById(R.id.ll_about).performClick();
        assertEquals(server.url("/page/about_us.html"), nextStarted().getStringExtra("url"));

        Host.settle(100);
        // The token is read before logout because afterwards the server is checked to hold no user
        // for it.
        String oldToken = user.get("access_token");
        settings.findViewById(R.id.tv_out).performClick();
        Host.until(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", App.getModel().getAccess_token());
        assertNull(server.users.byToken(oldToken));
    }

    @Test
    public void deletingTheAccountSignsOutAndClosesSettings() {
        settings.findViewById(R.id.ll_account).performClick();
        // The account screen is started for a result, so its intent is taken with
        // getNextStartedActivityForResult and reused to build it, keeping any extras that settings
        // passed.
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, started.intent).setup().get();
        // The test waits for the phone number to load before it taps delete, so the screen is
        // filled by then.
        Host.until(() -> ((TextView) account.findViewById(R.id.tv_phone)).getText().toString().equals("13800000003"));
        account.findViewById(R.id.ll_zhuxiao).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.until(account::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(server.users.byUid(user.get("uid")));
        assertEquals("", App.getModel().getAccess_token());

        // Robolectric does not deliver the account screen's result by itself; settings is expected
        // to finish only once this result code is handed back.
        shadowOf(settings).receiveResult(started.intent, shadowOf(account).getResultCode(), null);
        assertTrue(settings.isFinishing());
    }
}
