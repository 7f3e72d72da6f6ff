/*
 * Exercises help screens of the mine section with Robolectric: feedback with an uploaded file,
 * customer service and the paged message list, and the driver recruit and invite pages. Before
 * each test, a server comes from Host.server(), a user is signed in, and camera and storage
 * permissions are granted to the application; stopServer ends each test. Screens are built
 * straight from their activity classes, and click performs a tap and then settles for 100.
 */
package com.hd.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.base.App;
import com.hd.user.mine.activity.DriverRecruitActivity;
import com.hd.user.mine.activity.InviteFriendActivity;
import com.hd.user.mine.activity.KeFuActivity;
import com.hd.user.mine.activity.MessageActivity;
import com.hd.user.mine.activity.YiJianActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMMin;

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

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private StandInServer server;
    /**
     * The uid read from this map addresses the notices and is checked in the invite path.
     */
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = Host.server();
        user = Host.signIn(server, "13800000004");
        // Granted up front for the picture picker that the feedback screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void click(View v) {
        v.performClick();
        Host.settle(100);
    }

    @Test
    public void feedbackNeedsATypeAndTextAndIsStoredWithItsFile() throws Exception {
        YiJianActivity feedback = Robolectric.buildActivity(YiJianActivity.class).setup().get();
        // Submitting checks the type before the text. With nothing chosen, the type toast comes
        // first; after cb_box02 is checked, the text toast follows.
        click(feedback.findViewById(R.id.tv_confirm));
        assertEquals("请选择意见类型", ShadowToast.getTextOfLatestToast());
        click(feedback.findViewById(R.id.cb_box02));
        click(feedback.findViewById(R.id.tv_confirm));
        assertEquals("请输入意见或建议", ShadowToast.getTextOfLatestToast());

        // A three-byte file is written into the public pictures folder before the picker opens, so
        // the picker lists it under its name.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "clip.png");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        click(feedback.findViewById(R.id.iv_add));
        // iv_add starts the picker for a result. The test builds the picker from that intent, taps
        // the file, and returns the picker's result code and intent to the feedback screen, which
        // then uploads the file and reports success.
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        Host.tap(picker.getWindow().getDecorView(), "clip.png");
        shadowOf(feedback).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) feedback.findViewById(R.id.et_input)).setText("希望增加夜间服务");
        click(feedback.findViewById(R.id.tv_confirm));
        // With type, text and upload done, the screen finishes. The first stored feedback has type
        // "2" for cb_box02 and a path under the server's upload URL.
        Host.until(feedback::isFinishing);
        Map<String, String> stored = server.mine.feedback.get(0);
        assertEquals("2", stored.get("type"));
        assertTrue(stored.get("path").startsWith(server.url("/upload/")));
    }

    @Test
    public void customerServiceDialsAndCopiesAndMessagesArePaged() {
        KeFuActivity kefu = Robolectric.buildActivity(KeFuActivity.class).setup().get();
        // ll_tel opens the dialer with the service number, and ll_wechat puts the service account
        // text on the clipboard.
        Host.settle(500);
        click(kefu.findViewById(R.id.ll_tel));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8888", dial.getDataString());
        click(kefu.findViewById(R.id.ll_wechat));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hd_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Eleven notices plus a coupon push the messages past one page. The first load holds 10
        // items, with the coupon at row 0, its text built from the operate fields as name, 30
        // threshold, 5 off and expiry. Scrolling to row 9 loads more until there are 13.
        for (int i = 1; i <= 11; i++) server.mine.notify(user.get("uid"), "通知" + i, "内容" + i);
        server.operate("coupon:13800000004:5:30:2099-12-31:新人券");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_list);
        Host.until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("新人券：满30减5，2099-12-31前有效", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        list.scrollToPosition(9);
        Host.until(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void recruitingPageHidesItsButtonsInReviewModeAndInviteSharesThePoster() {
        // Setting android_check to "1" before the screen is built puts it in review mode, where
        // ll_right is gone. The page body is HTML given to loadDataWithBaseURL and must contain
        // the recruit title.
        App.getModel().setAndroid_check("1");
        DriverRecruitActivity recruit = Robolectric.buildActivity(DriverRecruitActivity.class).setup().get();
        WebView page = recruit.findViewById(R.id.wb_detail);
        Host.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("司机招募"));
        assertEquals(View.GONE, recruit.findViewById(R.id.ll_right).getVisibility());

        // A package is registered with the shadow package manager before the invite screen starts.
        // Tapping the poster then tries a share, which ends with a failure toast and no dialog
        // showing, while the shared UMMin item still carries the user's uid as inviter in its
        // path.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        Host.settle(500);
        click(invite.findViewById(R.id.iv_img));
        Host.until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("pages/index/index?inviter=" + user.get("uid"), ((UMMin) ShareAction.getLastShared()).getPath());
    }
}
