/*
 * Hosts the home pages in plain FragmentActivity instances and drives them by taps, checking which
 * screens open and with what extras. Access to all files is faked through the AppOpsManager
 * shadow, so each test sets storage before acting. An image preview needs that access; without it,
 * a dialog offers the settings screen, whose result backFromSettings replays. Started intents are
 * consumed one at a time through started. controller keeps the last built activity so close can
 * destroy it after each test.
 */
package com.velvirix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreviewActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.velvirix.park.R;
import com.velvirix.park.common.DetailActivity;
import com.velvirix.park.model.BtnModel;
import com.velvirix.park.model.DataModel;
import com.velvirix.park.ui.second.ImageActivity;
import com.velvirix.park.util.DataUtils;
import com.velvirix.park.util.PermissionHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The home and category tabs with the screens they open, the storage permission they ask for
 * and the data they take.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the last built activity, the only one close destroys.
     */
    private ActivityController<?> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    private void storage(boolean held) {
        // Gives the environment an external directory, then sets the all-files app op to allowed
        // or errored for this app's uid and package.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), held ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Activity host(Fragment page) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = (FragmentActivity) controller.get();
        // commitNow adds the page synchronously so its views exist when the method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    private static void tap(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        // Runs work the tap posted, such as starting an activity or showing a dialog.
        idle(0);
    }

    private static String title(Activity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static List<String> previewed(Intent intent) {
        assertEquals(ImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Asserts the preview screen was started and returns the image paths it was given.
        return intent.getStringArrayListExtra("images");
    }

    private static void backFromSettings(Activity activity) {
        // Replays the pending settings intent as finished with result code 0, as when the user
        // comes back from that screen.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
        idle(0);
    }

    private static void answer(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // Finds the button by its text in the latest dialog, taps the first match and checks that
        // the dialog closes.
        dialog.getWindow().getDecorView().findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    /** A tap on 风景 opens that category, whatever image was declined before. */
    private void assertCategory(Page1Fragment page) {
        tap(page.rv, 1, 0);
        Intent category = started();
        assertEquals(ImageActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("风景", category.getStringExtra("type"));
    }

    @Test
    public void page1OpensCategoryAndPreviewsBehindStorage() {
        storage(false);
        Page1Fragment page = new Page1Fragment();
        host(page);
        // The image list fills only after a delay, and 600 ms passes it.
        idle(600);
        assertEquals(200, page.rv1.getAdapter().getItemCount());
        tap(page.rv1, 2, R.id.qib);
        // Declining leaves the preview unopened and starts nothing.
        answer("否");
        assertNull(started());
        assertCategory(page);

        storage(true);
        tap(page.rv1, 2, R.id.qib);
        // Once storage is held, the same tap previews the tapped image, position 2 of the 游戏
        // images.
        assertEquals(DataUtils.getImages("游戏").get(2).getPath(), previewed(started()).get(0));
    }

    @Test
    public void storageIsGrantedInSettingsBeforeThePreview() {
        storage(false);
        Page1Fragment page = new Page1Fragment();
        Activity activity = host(page);
        idle(600);
        tap(page.rv1, 0, R.id.qib);
        answer("是");
        // Accepting sends the user to the system screen for all-files access.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, started().getAction());
        backFromSettings(activity);
        // Returning without the permission opens nothing.
        assertNull(started());
        assertCategory(page);

        tap(page.rv1, 0, R.id.qib);
        answer("是");
        // Consumes the settings intent, which this test does not check a second time.
        started();
        storage(true);
        backFromSettings(activity);
        // Returning with the permission held completes the tap made before leaving.
        assertEquals(DataUtils.getImages("游戏").get(0).getPath(), previewed(started()).get(0));

        int[] ran = {0};
        PermissionHelper.request(activity, () -> ran[0]++, "android.permission.MANAGE_EXTERNAL_STORAGE");
        // With the permission already held, request runs the action once and opens no settings
        // screen.
        assertEquals(1, ran[0]);
        assertNull(started());
    }

    @Test
    public void imageGridFillsAfterHalfASecondAndPreviews() {
        storage(true);
        controller = Robolectric.buildActivity(ImageActivity.class,
                new Intent(app, ImageActivity.class).putExtra("type", "游戏")).setup();
        Activity screen = (Activity) controller.get();
        RecyclerView grid = screen.findViewById(R.id.rv1);
        assertEquals("游戏", title(screen));
        // At 400 ms the grid is still empty, and by 600 ms it holds 200 images.
        idle(400);
        assertEquals(0, grid.getAdapter().getItemCount());
        idle(200);
        assertEquals(200, grid.getAdapter().getItemCount());
        tap(grid, 3, R.id.download);
        assertEquals(DataUtils.getImages("游戏").get(3).getPath(), previewed(started()).get(0));
    }

    @Test
    public void articleOpensDetailOfPosterAndEntry() throws InterruptedException {
        ArticleFrament page = new ArticleFrament();
        host(page);
        page.qibDetail.performClick();
        // Before the list loads, the poster tap starts nothing.
        assertNull(started());
        // Alternates real sleeps with looper time, up to 100 rounds of 20 ms each, so work outside
        // the main looper has time to deliver the rows.
        for (int i = 0; i < 100 && page.rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertEquals(132, page.rv.getAdapter().getItemCount());
        List<DataModel> all = DataUtils.loadAll();
        page.qibDetail.performClick();
        idle(0);
        // The poster opens entry 3, and row 0 opens entry 20 of loadAll.
        assertEquals(all.get(3).getTitle(), ((DataModel) started().getSerializableExtra("model")).getTitle());
        tap(page.rv, 0, R.id.qibDetail);
        assertEquals(all.get(20).getTitle(), ((DataModel) started().getSerializableExtra("model")).getTitle());
    }

    @Test
    public void detailShowsTitleAndClosesOnBack() {
        DataModel model = DataUtils.loadAll().get(7);
        controller = Robolectric.buildActivity(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("model", model)).setup();
        Activity screen = (Activity) controller.get();
        assertEquals(model.getTitle(), title(screen));
        // The top bar's back button finishes the detail screen.
        screen.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dataHoldsWhatTheScreensTake() throws Exception {
        assertTrue(DataUtils.getImages("游戏").size() >= 200);
        assertTrue(DataUtils.loadAll().size() >= 152);
        List<String> categories = new ArrayList<>();
        for (BtnModel button : BtnModel.getType()) {
            categories.add(button.title);
        }
        assertTrue(categories.contains("游戏"));
        // Category titles must include 游戏 and contain no duplicates.
        assertEquals(categories.size(), new HashSet<>(categories).size());
        for (DataModel model : DataUtils.loadAll()) {
            // Each model path, with its asset URL prefix stripped, must open as an asset, because
            // open throws when it is missing.
            app.getAssets().open(model.getPath().replace("file:///android_asset/", "")).close();
        }
    }
}
