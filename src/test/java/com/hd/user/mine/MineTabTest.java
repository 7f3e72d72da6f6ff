/*
 * Checks the mine tab of JPTabMainActivity signed out and signed in, against a server from
 * Host.server() that is stopped after each test. mineTab builds the main activity, taps the tab,
 * and holds until the balance field tv_yue has text, so header checks read loaded values. opens
 * taps an entry by its label and returns the class name of the activity that tap started. Sign-in
 * happens inside the signed-in test, so the signed-out test has no user.
 */
package com.hd.user.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.hd.user.Host;
import com.hd.user.JPTabMainActivity;
import com.hd.user.R;
import com.hd.user.entrance.activity.LoginActivity;
import com.hd.user.home.activity.CollectionDriverActivity;
import com.hd.user.home.activity.LookUpActivity;
import com.hd.user.home.activity.UnitChargeActivity;
import com.hd.user.mine.activity.CashActivity;
import com.hd.user.mine.activity.CommonRouteActivity;
import com.hd.user.mine.activity.DriverRecruitActivity;
import com.hd.user.mine.activity.InviteFriendActivity;
import com.hd.user.mine.activity.KeFuActivity;
import com.hd.user.mine.activity.MessageActivity;
import com.hd.user.mine.activity.MyAddressActivity;
import com.hd.user.mine.activity.MyConponsActivity;
import com.hd.user.mine.activity.MyInfoActivity;
import com.hd.user.mine.activity.PackActivity;
import com.hd.user.mine.activity.SettingActivity;
import com.hd.user.mine.activity.YiJianActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the window's root view rather than the tab's own layout, so lookups reach every view
     * on screen.
     */
    private static View mineTab() {
        JPTabMainActivity main = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        Host.tap(main.findViewById(R.id.tabbar), "我的");
        Host.settle(300);
        View mine = main.findViewById(R.id.ll_basic).getRootView();
        // The balance text is filled once data arrives, and both tests rely on its length as the
        // sign that loading is done.
        Host.until(() -> ((TextView) mine.findViewById(R.id.tv_yue)).length() > 0);
        return mine;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the screen that
     * this tap opened; if the tap opened none, the null result makes the call throw and the test
     * fails.
     */
    private static String opens(View root, String entry) {
        Host.tap(root, entry);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutTheHeaderAsksForLoginAndEntriesOpenIt() {
        View mine = mineTab();
        assertEquals("未登录", text(mine, R.id.tv_name));
        assertEquals("请先登录", text(mine, R.id.tv_phone));
        // Signed out, the wallet and withdraw entries both lead to LoginActivity instead of their
        // own screens.
        assertEquals(LoginActivity.class.getName(), opens(mine, "钱包"));
        assertEquals(LoginActivity.class.getName(), opens(mine, "提现"));
    }

    @Test
    public void signedInTheHeaderShowsTheUserAndEveryEntryOpensItsScreen() {
        Map<String, String> user = Host.signIn(server, "13800000010");
        // The credit is made on the server before the tab is built; the header then must show the
        // balance 88.50 along with the user's nickname and phone.
        server.operate("credit:13800000010:88.50:退款");
        View mine = mineTab();
        Host.until(() -> text(mine, R.id.tv_yue).equals("88.50"));
        assertEquals(user.get("nickname"), text(mine, R.id.tv_name));
        assertEquals("13800000010", text(mine, R.id.tv_phone));
        // Each row pairs an entry label with the activity its tap must start; the rows are checked
        // in order, one tap each.
        Object[][] entries = {{"钱包", PackActivity.class}, {"优惠券", MyConponsActivity.class}, {"常用路线", CommonRouteActivity.class},
                {"我的地址", MyAddressActivity.class}, {"收藏司机", CollectionDriverActivity.class}, {"邀请好友", InviteFriendActivity.class},
                {"发票抬头", LookUpActivity.class}, {"联系客服", KeFuActivity.class}, {"司机招募", DriverRecruitActivity.class},
                {"企业信息", UnitChargeActivity.class}, {"意见反馈", YiJianActivity.class}, {"消息", MessageActivity.class},
                {"设置", SettingActivity.class}, {"提现", CashActivity.class}};
        for (Object[] entry : entries) assertEquals(((Class<?>) entry[1]).getName(), opens(mine, (String) entry[0]));
        Host.settle(100);
        // The header block ll_basic opens MyInfoActivity.
        mine.findViewById(R.id.ll_basic).performClick();
        assertEquals(MyInfoActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
