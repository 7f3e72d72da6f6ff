package com.hd.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.hd.user.base.App;
import com.hd.user.entrance.activity.WelcomeActivity;
import com.hd.user.home.fragment.HomeFragment;
import com.hd.user.mine.frament.MineFragment;
import com.hd.user.order.fragment.OrderFragment;
import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
        Host.grantPermissions();
        // Each test starts from this position unless it sets another one before building the
        // activity, as the out-of-service test does.
        AMapLocationClient.setDevicePosition(39.9087, 116.4599);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Fragment shown(JPTabMainActivity main) {
        // Returns the fragment that is currently visible in the pager container. It returns null
        // when none is visible, so the instanceof assertions that follow fail in that case.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.layout_pager && !f.isHidden()) return f;
        return null;
    }

    @Test
    public void splashLeadsToTheTabsWhichSwitchAndBackTwiceLeaves() {
        // Sets the agreement flag first so that the splash screen offers its skip button and the
        // test never has to pass an agreement step.
        App.getModel().setAgreement("1");
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The skip button only becomes visible after some time passes, so clicking it straight
        // after setup would do nothing.
        Host.until(() -> splash.findViewById(R.id.tv_skip).isShown());
        splash.findViewById(R.id.tv_skip).performClick();
        assertEquals(JPTabMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // getNextStartedActivity only records the intent, so the tab activity has to be built by
        // hand.
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        Host.settle(300);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(Host.tap(main.findViewById(R.id.tabbar), "订单"));
        Host.settle(300);
        assertTrue(shown(main) instanceof OrderFragment);
        Host.tap(main.findViewById(R.id.tabbar), "我的");
        Host.settle(300);
        assertTrue(shown(main) instanceof MineFragment);
        Host.tap(main.findViewById(R.id.tabbar), "首页");
        Host.settle(300);
        // Checks identity rather than type, so returning to the first tab must reuse the shared
        // instance and not create a new fragment.
        assertTrue(shown(main) == HomeFragment.getInstance());

        main.onBackPressed();
        Host.settle(100);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes about 1.1 s after the first and still finishes the activity, so
        // the window for a repeat press is longer than that.
        Host.settle(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFixIsStoredAndTheHomeTabShowsTheServedCity() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        // Waits until the location answer has written the city into the model. The extra settle
        // that follows gives the view time to show it.
        Host.until(() -> "北京".equals(App.getModel().getCity()));
        Host.settle(100);
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("110100", App.getModel().getCity_id());
        assertEquals("39.9087", App.getModel().getLatitude());
    }

    @Test
    public void aFixOutsideServiceLeavesTheCityAsItWas() {
        App.getModel().setCity("上海");
        // Replaces the default fix with one the test expects the server to treat as outside the
        // service area.
        AMapLocationClient.setDevicePosition(29.65, 91.13);
        Robolectric.buildActivity(JPTabMainActivity.class).setup();
        Host.settle(1500);
        assertEquals("上海", App.getModel().getCity());
        // An empty latitude shows that the rejected fix was never written to the model.
        assertEquals("", App.getModel().getLatitude());
    }

    @Test
    public void aNewerReleaseIsShownDownloadedAndHandedToTheInstaller() {
        // Registers a release on the server before launch, so the update check made at startup
        // finds a newer version and opens the dialog.
        server.entrance.release("1.1.0", "<p>修复已知问题</p>");
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tvDesc)).getText().toString().trim());
        AnimDownloadProgressButton button = update.findViewById(R.id.tvUpdate);
        assertEquals("立即更新", button.getCurrentText().toString());
        button.performClick();
        Host.until(() -> "安装".contentEquals(button.getCurrentText()));
        button.performClick();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The expected URI shows that the downloaded file is handed out through the app's file
        // provider under a path named after the version.
        assertEquals("content://com.hd.user.file.path.share/file_path/download/1.1.0", install.getData().toString());
    }
}
