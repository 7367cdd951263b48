package cat.park.pten.fragment;

import static cat.park.pten.CatHost.find;
import static cat.park.pten.CatHost.host;
import static cat.park.pten.CatHost.next;
import static cat.park.pten.CatHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velvirix.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CatFramentTest {

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static TextView dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
    }

    @Test
    public void withoutPermissionsAsksThenShowsRecordOnReturn() {
        // A phone has shared storage; the all-files-access check looks at it.
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<FragmentActivity> c = host(new CatFrament());
        View root = c.get().findViewById(android.R.id.content);
        ImageButton record = root.findViewById(R.id.recordBtn);
        assertEquals(View.INVISIBLE, record.getVisibility());
        tap(find(root, "去授权"));
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        grant();
        shadowOf(c.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(record.isShown());
        assertNull(find(root, "去授权"));
        c.destroy();
    }

    @Test
    public void translateWithoutRecordingTipsThenRecordingGivesAPhrase() {
        grant();
        ActivityController<FragmentActivity> c = host(new CatFrament());
        View root = c.get().findViewById(android.R.id.content);
        ImageButton record = root.findViewById(R.id.recordBtn);
        TextView result = root.findViewById(R.id.result);
        tap(root.findViewById(R.id.finishBtn));
        assertNotNull(dialogText("暂未开始录音"));

        tap(record);
        assertEquals(R.mipmap.c_btn_stop, shadowOf(record.getDrawable()).getCreatedFromResId());
        tap(record);
        assertEquals(R.mipmap.c_btn_start, shadowOf(record.getDrawable()).getCreatedFromResId());
        long clicked = SystemClock.uptimeMillis();
        tap(root.findViewById(R.id.finishBtn));
        assertNotNull(dialogText("正在翻译"));
        // The spinner's frames move the clock on; the phrase is due 3 s after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clicked + 2990 - SystemClock.uptimeMillis()));
        assertEquals("", result.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(dialogText("正在翻译"));
        assertFalse(result.getText().toString().isEmpty());

        result.setText("");
        tap(root.findViewById(R.id.finishBtn));
        assertNotNull(dialogText("暂未开始录音"));
        c.destroy();
    }
}
