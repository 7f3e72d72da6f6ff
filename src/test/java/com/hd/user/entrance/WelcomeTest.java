/*
 * Covers WelcomeActivity's first start, where an agreement dialog must be answered, and later
 * starts, where it is skipped. Agreeing stores "1" in the model, loads the treaty and policy links
 * from the server, and finishes after a countdown. Refusing finishes at once and stores nothing.
 * On a later start the config also fills in about-us and the music setting, and tv_skip finishes
 * without waiting.
 */
package com.hd.user.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.entrance.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartAgreeingStoresItLoadsConfigAndCountsDown() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // On a first start the agreement dialog is the latest one shown; confirming it makes the
        // skip view visible at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TextView skip = splash.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("1", App.getModel().getAgreement());
        // The config request is asynchronous, so the test waits for the treaty link before
        // checking that the policy link points at the server's pages.
        Host.until(() -> !App.getModel().getUser_treaty().isEmpty());
        assertTrue(App.getModel().getPrivacy_policy().startsWith(server.url("/page/")));
        assertFalse(splash.isFinishing());
        // Still open before the wait and finished within 2.5 seconds of it.
        Host.settle(2500);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartRefusingEndsTheApp() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Refusing leaves the agreement empty, so the next start asks again.
        assertEquals("", App.getModel().getAgreement());
    }

    @Test
    public void laterStartLoadsConfigThenSkipGoesOnAtOnce() {
        App.getModel().setAgreement("1");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With the agreement already stored, the latest dialog is not the agreement one, since it
        // has no tv_confirm.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The skip view appears once the config has loaded, so it is polled for.
        Host.until(() -> splash.findViewById(R.id.tv_skip).getVisibility() == View.VISIBLE);
        assertFalse(App.getModel().getAbout_us().isEmpty());
        assertEquals("1", App.getModel().getIsOpenMusic());
        splash.findViewById(R.id.tv_skip).performClick();
        assertTrue(splash.isFinishing());
    }
}
