/*
 * Tests the wallet screens against a StandInServer user. After eleven invite sign-ups it checks
 * the balance, the paged bill list, the invited-user list and the empty withdrawal list. It checks
 * the withdrawal form's rules for sign-in, amount, bound payout account and balance, and binds
 * Alipay and WeChat through the stub SDKs. It checks that coupons are split into usable, used and
 * expired. Wallet state is seeded directly through server.wallet before each screen is built, and
 * each screen is then read through its views.
 */
package com.hd.user.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.AuthTask;
import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.mine.activity.BillDetailActivity;
import com.hd.user.mine.activity.CashActivity;
import com.hd.user.mine.activity.CashDetailActivity;
import com.hd.user.mine.activity.InvalidCouponsActivity;
import com.hd.user.mine.activity.MyConponsActivity;
import com.hd.user.mine.activity.MySubActivity;
import com.hd.user.mine.activity.PackActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StandInServer server;
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = Host.server();
        user = Host.signIn(server, "13800000005");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Item count of the screen's rv_list adapter. It throws NullPointerException if the screen has
     * no such view or no adapter yet.
     */
    private static int rows(android.app.Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void walletShowsTheBalanceAndPagedBillsWithdrawalsAndInvitedUsers() {
        // Eleven sign-ups, from 13900000000 to 13900000010 (the 139 prefix plus an eight-digit
        // zero-padded index), are one more than a page of ten.
        for (int i = 0; i < 11; i++) server.wallet.inviteSignUp(user.get("uid"), String.format("139%08d", i));
        PackActivity pack = Robolectric.buildActivity(PackActivity.class).setup().get();
        // The expected 110.00 works out to 10.00 for each of the eleven sign-ups seeded above.
        Host.until(() -> ((TextView) pack.findViewById(R.id.tv_yu)).getText().toString().equals("110.00"));

        BillDetailActivity bills = Robolectric.buildActivity(BillDetailActivity.class).setup().get();
        // The first page holds ten rows. Scrolling to the last one, position 9, is expected to
        // load the next page, which brings the eleventh.
        Host.until(() -> rows(bills) == 10);
        ((RecyclerView) bills.findViewById(R.id.rv_list)).scrollToPosition(9);
        Host.until(() -> rows(bills) == 11);
        MySubActivity invited = Robolectric.buildActivity(MySubActivity.class).setup().get();
        // The invited list also shows only the first ten of the eleven users until it is scrolled.
        Host.until(() -> rows(invited) == 10);
        CashDetailActivity withdrawals = Robolectric.buildActivity(CashDetailActivity.class).setup().get();
        // The test waits until the empty-state view exists, since the list only settles after its
        // request. No withdrawal was made, so it shows the empty message.
        Host.until(() -> ((TextView) withdrawals.findViewById(R.id.tv_text)) != null);
        assertEquals("暂无记录~", ((TextView) withdrawals.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void withdrawNeedsAnAmountAndABoundAccountAndLowersTheBalance() {
        server.wallet.credit(user.get("uid"), "100", "订单退款");
        // With the token cleared, CashActivity acts as signed out: it shows a toast, and tv_all
        // leaves the amount empty because no balance was loaded.
        App.getModel().setAccess_token("");
        CashActivity refused = Robolectric.buildActivity(CashActivity.class).setup().get();
        Host.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        refused.findViewById(R.id.tv_all).performClick();
        assertEquals("", ((EditText) refused.findViewById(R.id.et_input)).getText().toString());

        // user is replaced with the map from the new sign-in, and the payout checks below read
        // from that map.
        user = Host.signIn(server, "13800000005");
        CashActivity cash = Robolectric.buildActivity(CashActivity.class).setup().get();
        TextView balance = cash.findViewById(R.id.tv_yu);
        Host.until(() -> balance.getText().toString().contains("100.00"));
        EditText amount = cash.findViewById(R.id.et_input);
        // The form checks in a fixed order. An empty amount is refused first. With no method
        // picked, a WeChat binding is asked for; after tv_ali is chosen, an Alipay binding is
        // asked for.
        cash.findViewById(R.id.tv_cash).performClick();
        Host.until(() -> "请输入提现金额".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("30");
        cash.findViewById(R.id.tv_cash).performClick();
        Host.until(() -> "请先绑定微信".equals(ShadowToast.getTextOfLatestToast()));
        cash.findViewById(R.id.tv_ali).performClick();
        Host.settle(100);
        cash.findViewById(R.id.tv_cash).performClick();
        Host.until(() -> "请先绑定支付宝".equals(ShadowToast.getTextOfLatestToast()));

        // The stub AuthTask signs in only while an account is set, so it must be set before
        // tapping bind. Its id then comes back as payout_alipay.
        AuthTask.setSignedInAccount("2088000000000005");
        cash.findViewById(R.id.tv_bind_ali).performClick();
        Host.until(() -> "2088000000000005".equals(user.get("payout_alipay")));
        // A package named com.tencent.mm in the shadow package manager, together with the
        // UMShareAPI account, lets the WeChat binding complete. The openid wx-o5 is expected as
        // payout_wechat.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        UMShareAPI.setSignedInAccount(Map.of("openid", "wx-o5", "unionid", "wx-u5", "nickname", "小五"));
        cash.findViewById(R.id.tv_wx).performClick();
        Host.settle(100);
        cash.findViewById(R.id.tv_bind_wx).performClick();
        Host.until(() -> "wx-o5".equals(user.get("payout_wechat")));

        // tv_all fills in the whole balance, 100.00. The amount 100.01 is one cent over and must
        // be refused. Then 30 goes through and leaves 100 - 30 = 70.00.
        cash.findViewById(R.id.tv_all).performClick();
        assertEquals("100.00", amount.getText().toString());
        amount.setText("100.01");
        Host.settle(100);
        cash.findViewById(R.id.tv_cash).performClick();
        Host.until(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("30");
        cash.findViewById(R.id.tv_cash).performClick();
        Host.until(() -> "提现申请已提交，请等待处理".equals(ShadowToast.getTextOfLatestToast()));
        Host.until(() -> balance.getText().toString().contains("70.00"));
        CashDetailActivity withdrawals = Robolectric.buildActivity(CashDetailActivity.class).setup().get();
        // The list fills after a request, so the test waits for the status view of the first row
        // before reading that row's amount.
        Host.until(() -> ((TextView) withdrawals.findViewById(R.id.tv_status)) != null);
        assertEquals("30.00", ((TextView) withdrawals.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void couponsAreSplitIntoUsableUsedAndExpired() {
        // Four coupons are seeded. One is usable. One is marked used at once, since useCoupon
        // takes the id that grantCoupon returns. Two carry past dates and are expected as expired.
        server.wallet.grantCoupon(user.get("uid"), "10", "50", "新人券", "2099-12-31");
        server.wallet.useCoupon(user.get("uid"), server.wallet.grantCoupon(user.get("uid"), "20", "100", "满减券", "2099-12-31"), true);
        server.wallet.grantCoupon(user.get("uid"), "5", "20", "旧券", "2020-01-01");
        server.wallet.grantCoupon(user.get("uid"), "8", "30", "旧券二", "2021-01-01");
        MyConponsActivity mine = Robolectric.buildActivity(MyConponsActivity.class).setup().get();
        Host.until(() -> ((TextView) mine.findViewById(R.id.tv_desc)) != null);
        // Only the usable coupon is listed in the main coupon screen.
        assertEquals(1, rows(mine));

        InvalidCouponsActivity invalid = Robolectric.buildActivity(InvalidCouponsActivity.class).setup().get();
        // the rows hold a tv_time too: the count is the one in the header above the expired list
        RecyclerView expired = invalid.findViewById(R.id.rv_time);
        // The header is found as the sibling just before rv_time in its parent, so this lookup
        // relies on that header sitting directly above the list.
        ViewGroup column = (ViewGroup) expired.getParent();
        TextView expiredCount = ((ViewGroup) column.getChildAt(column.indexOfChild(expired) - 1)).findViewById(R.id.tv_time);
        Host.until(() -> expiredCount.getText().toString().equals("2张"));
        // The used section shows a count of one and holds one row.
        assertEquals("1张", ((TextView) invalid.findViewById(R.id.tv_use)).getText().toString());
        assertEquals(1, ((RecyclerView) invalid.findViewById(R.id.rv_use)).getAdapter().getItemCount());
        assertEquals(2, expired.getAdapter().getItemCount());
    }
}
