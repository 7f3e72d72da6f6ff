/*
 * Tests the profile and real-name screens with Robolectric against a server from Host.server(); a
 * user is signed in before each test, and the server is stopped after it. The profile test opens
 * child screens for results and drives them through answer, which checks which screen was started,
 * runs the given steps in it, and hands its result back. Changes are checked on the screens' text
 * views and in the user map returned by sign-in.
 */
package com.hd.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hd.user.Host;
import com.hd.user.R;
import com.hd.user.mine.activity.EditNameActivity;
import com.hd.user.mine.activity.MyInfoActivity;
import com.hd.user.mine.activity.RealNameActivity;
import com.luck.picture.lib.PictureSelectorActivity;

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
public class ProfileTest {
    private StandInServer server;
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = Host.server();
        user = Host.signIn(server, "13800000002");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the screen the activity started for a result and hands the result back. */
    private void answer(Activity parent, Class<? extends Activity> child, java.util.function.Consumer<Activity> use) {
        // Takes the intent the parent most recently started for a result, so answer must follow
        // the click that starts the child; getNextStartedActivityForResult also removes that
        // intent from the queue.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(child.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(child, started.intent).setup().get();
        use.accept(screen);
        // The steps must leave the child finishing; otherwise this assertion fails before any
        // result is handed back.
        assertTrue(screen.isFinishing());
        shadowOf(parent).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void profileShowsAndChangesNicknameSexAndAvatar() throws Exception {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView name = info.findViewById(R.id.tv_name);
        // The nickname is filled in after the screen loads, so the test waits for it before
        // editing.
        Host.until(() -> name.getText().toString().equals("用户0002"));

        info.findViewById(R.id.ll_nick_name).performClick();
        answer(info, EditNameActivity.class, edit -> {
            ((EditText) edit.findViewById(R.id.et_input)).setText(" ");
            // A name of only a space is refused with a toast; the name saved next shows on the
            // profile once the result returns.
            edit.findViewById(R.id.tv_save).performClick();
            Host.until(() -> "请输入您的昵称".equals(ShadowToast.getTextOfLatestToast()));
            ((EditText) edit.findViewById(R.id.et_input)).setText("老王");
            edit.findViewById(R.id.tv_save).performClick();
        });
        Host.until(() -> name.getText().toString().equals("老王"));

        Host.settle(100);
        // The sex dialog's neutral button picks the value shown as 女.
        info.findViewById(R.id.ll_sex).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Host.until(() -> ((TextView) info.findViewById(R.id.tv_sex)).getText().toString().equals("女"));

        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_1.png");
        photo.getParentFile().mkdirs();
        // The photo is a 20 by 20 PNG from StandInServer.png, and the permissions are granted
        // before ll_head is tapped.
        Files.write(photo.toPath(), StandInServer.png(20, 20, java.awt.Color.CYAN, "1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.settle(100);
        info.findViewById(R.id.ll_head).performClick();
        answer(info, PictureSelectorActivity.class, picker -> Host.tap(picker.getWindow().getDecorView(), "IMG_1.png"));
        // The avatar check reads the map returned by sign-in; the test expects an upload URL to
        // appear there once the picked image is uploaded.
        Host.until(() -> !user.getOrDefault("avatar", "").isEmpty());
        assertTrue(user.get("avatar").startsWith(server.url("/upload/")));
    }

    @Test
    public void realNameRulesRefuseEachBadEntryAndAValidOneIsStored() {
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // Each row holds a name, an ID number and the toast its save must give: an empty name, a
        // one-character name, a name with Latin letters and digits, a missing ID, and a refused
        // ID.
        String[][] refused = {{"", "", "请输入真实姓名"}, {"王", "", "真实姓名至少为两位"}, {"Wang1", "", "姓名格式错误"},
                {"王小明", "", "请输入身份证号码"}, {"王小明", "110101199003071234", "身份证号码不正确"}};
        for (String[] entry : refused) {
            ((EditText) realName.findViewById(R.id.et_name)).setText(entry[0]);
            ((EditText) realName.findViewById(R.id.et_id)).setText(entry[1]);
            realName.findViewById(R.id.tv_save).performClick();
            Host.until(() -> entry[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        ((EditText) realName.findViewById(R.id.et_id)).setText("11010519491231002X");
        realName.findViewById(R.id.tv_save).performClick();
        Host.until(realName::isFinishing);
        assertEquals("王小明", user.get("real_name"));
    }
}
