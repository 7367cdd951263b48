/*
 * Robolectric tests that drive the cat.park.pten screens and fragments through real clicks and tab
 * selections. They check which screen each action starts, and with which extras, by reading the
 * application's next started intent. Activities are built through start(), which records their
 * controllers so the @After hook destroys each one; fragments are added to a bare host activity by
 * host(). Each tap is followed by idle() so work posted to the main looper runs before the checks.
 * Timed behaviour is checked by moving the clock to just before and just after its deadline.
 */
package cat.park.pten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cat.park.pten.activity.FeedbackActivity;
import cat.park.pten.activity.ImgListActivity;
import cat.park.pten.activity.ImgListActivity1;
import cat.park.pten.activity.SimplePlayer;
import cat.park.pten.activity.VideoActivity;
import cat.park.pten.entity.ImgModel;
import cat.park.pten.entity.VideoModel;
import cat.park.pten.fragment.CatFrament;
import cat.park.pten.fragment.HomeFragment;
import cat.park.pten.fragment.SettingFragment;
import cat.park.pten.fragment.Tab2Fragment;

import cc.shinichi.library.ImagePreviewActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.velvirix.park.R;

import jaldanix.com.uxnmbrwvo.activity.PrivacyActivity;
import jaldanix.com.uxnmbrwvo.ad.AdSdkHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The cat.park.pten screens as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class CatScreensTest {

    /**
     * Every controller built during a test, destroyed afterwards so activities and their fragments
     * do not carry over into the next test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroy() {
        for (ActivityController<?> c : started) {
            c.destroy();
        }
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when this returns.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        started.add(c);
        return c.get();
    }

    private View host(Class<? extends FragmentActivity> host, Fragment page) {
        // commitNow adds the page synchronously into the host's content view; the idle then runs
        // anything the page posted while it was created.
        start(host, null).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(0);
        return page.getView();
    }

    /**
     * Advancing by 0 ms runs only tasks already due; a larger value moves the clock and runs
     * delayed tasks up to it.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View view, int id) {
        view.findViewById(id).performClick();
        idle(0);
    }

    /**
     * A RecyclerView makes no rows until it is measured and laid out. So the list gets an exact
     * 720 px width and an unbounded height (spec 0 is UNSPECIFIED), which lets rows far down the
     * list, such as position 9, get view holders.
     */
    private static void tapItem(View view, int list, int position) {
        RecyclerView items = view.findViewById(list);
        items.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        items.layout(0, 0, 720, items.getMeasuredHeight());
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    /** The next screen started is this one, with these extras (name, value, ...). */
    private static void assertNext(Class<?> screen, Object... extras) {
        // getNextStartedActivity takes the oldest start not yet read, so consecutive calls check
        // screens in the order they were opened; if nothing was started, the test fails with an
        // exception.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Extras come as name/value pairs, so i walks the even indexes. For example ("title", t,
        // "url", u) checks two extras. Extras not listed are not checked.
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
    }

    private static String title(Activity screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    @Test
    public void mainTabsSwitchTheFourPages() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.pager);
        // Index i of this array is the page class expected at pager position i.
        Class<?>[] pages = {Tab2Fragment.class, HomeFragment.class, CatFrament.class, SettingFragment.class};
        // The order 2, 3, 1, 0 jumps across positions, so the pager has to bring pages back after
        // moving away from them.
        for (int i : new int[]{2, 3, 1, 0}) {
            ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(i);
            idle(0);
            assertEquals(i, pager.getCurrentItem());
            // The "android:switcher:<pager id>:<position>" tag is the one FragmentPagerAdapter
            // gives each page it adds, so this finds the fragment held at position i.
            assertEquals(pages[i], main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getClass());
        }
        // 壁纸 was rebuilt on the way back from 我的 and still pairs its two tabs with two pages.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void videoTabPlaysTheTappedVideoAndMoreOpensTypeOne() {
        // As the expected URLs show, the first list is filled from getData2() and the second from
        // getData().
        View page = host(FragmentActivity.class, new Tab2Fragment());
        VideoModel video = VideoModel.getData2().get(1);
        tapItem(page, R.id.list, 1);
        assertNext(SimplePlayer.class, "title", video.title, "url", video.url);
        tapItem(page, R.id.list2, 9);
        assertNext(SimplePlayer.class, "url", VideoModel.getData().get(9).url);
        tap(page, R.id.more);
        // assertEquals compares against a boxed Integer 1, so the extra must be an int, not a long
        // or a string.
        assertNext(VideoActivity.class, "type", 1);
    }

    /**
     * The whole window's view tree, so tapItem can find the lists by id.
     */
    private View videos(int type) {
        return start(VideoActivity.class, new Intent().putExtra("type", type)).getWindow().getDecorView();
    }

    @Test
    public void videoListShowsItsTypeAndPlaysTheTappedOne() {
        tapItem(videos(1), R.id.list1, 0);
        // Position 0 of the type-1 list is expected to play entry 2 of getData2(), two entries
        // into that data.
        assertNext(SimplePlayer.class, "url", VideoModel.getData2().get(2).url);
        // Type 2 is expected to list 12 videos.
        assertEquals(12, ((RecyclerView) videos(2).findViewById(R.id.list1)).getAdapter().getItemCount());
    }

    @Test
    public void playerPlaysItsUrlUnderItsTitle() {
        VideoModel video = VideoModel.getData().get(0);
        SimplePlayer player = start(SimplePlayer.class, new Intent().putExtra("title", video.title).putExtra("url", video.url));
        assertEquals(video.title, title(player));
        VideoView view = player.findViewById(R.id.video_player);
        // VideoView keeps its URI in the private field mUri; reading it by reflection checks that
        // the URL reached the view.
        assertEquals(Uri.parse(video.url), ReflectionHelpers.getField(view, "mUri"));
        // ShadowVideoView records the last playback command; START means start() was called on the
        // view.
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void wallpaperMenusOpenTheirListsAndImagesPreview() {
        HomeFragment home = new HomeFragment();
        host(FragmentActivity.class, home);
        // The wallpaper page holds its own child pages; index 0 is the first tab's page.
        View page1 = home.getChildFragmentManager().getFragments().get(0).getView();
        tap(page1, R.id.menu3);
        assertNext(ImgListActivity.class, "title", "机器风", "type", 6);
        tapItem(page1, R.id.list, 7);
        // A tapped image on this page previews just that image: a one-element list of its gifUrl,
        // opened at index 0.
        assertNext(ImagePreviewActivity.class, "images", Collections.singletonList(ImgModel.getDt().get(7).gifUrl), "index", 0);

        ((QMUITabSegment) home.getView().findViewById(R.id.tab)).selectTab(1);
        idle(0);
        // Selecting tab 1 makes the inner pager create the second child page, which then sits at
        // index 1 among the child fragments.
        View page2 = home.getChildFragmentManager().getFragments().get(1).getView();
        tap(page2, R.id.menu4);
        assertNext(ImgListActivity.class, "title", "氛围宠物", "type", 3);
        tapItem(page2, R.id.list, 2);
        // No "index" pair is passed here, so only the image list is checked.
        assertNext(ImagePreviewActivity.class, "images", Collections.singletonList(ImgModel.getTab1Data().get(2).gifUrl));
    }

    private View images(Class<? extends Activity> screen, String title, int type) {
        Activity list = start(screen, new Intent().putExtra("title", title).putExtra("type", type));
        assertEquals(title, title(list));
        return list.getWindow().getDecorView();
    }

    @Test
    public void gridPreviewsItsTypeFromTheTappedImage() {
        // The grid previews its whole list, expected to be getDt3() for type 6, opened at the
        // tapped position 4. The menu pages instead send one image at index 0.
        tapItem(images(ImgListActivity.class, "机器风", 6), R.id.list, 4);
        List<String> urls = new ArrayList<>();
        for (ImgModel model : ImgModel.getDt3()) {
            urls.add(model.gifUrl);
        }
        assertNext(ImagePreviewActivity.class, "images", urls, "index", 4);
    }

    @Test
    public void cardsPreviewTheTappedImage() {
        tapItem(images(ImgListActivity1.class, "创意宠物", 2), R.id.list, 3);
        // Cards send only the tapped card's image, at index 0.
        assertNext(ImagePreviewActivity.class, "images", Collections.singletonList(ImgModel.dongtaiData4.get(3).gifUrl), "index", 0);
    }

    private static void grant() {
        // Grants both permissions to the whole application, so later checks on any context of it
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, and its QMUI tip text must match exactly.
        return dialog.isShowing() && text.equals(((TextView) dialog.findViewById(R.id.qmui_tip_content_id)).getText().toString());
    }

    @Test
    public void translatorAsksForPermissionsThenShowsRecord() {
        // A phone has shared storage; the all-files-access check looks at it.
        ShadowEnvironment.addExternalDir("sdcard");
        View page = host(FragmentActivity.class, new CatFrament());
        // Without the grants the record button is hidden, and the empty view's button is what
        // starts the request.
        assertFalse(page.findViewById(R.id.recordBtn).isShown());
        tap(page, R.id.empty_view_button);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The request goes to the app details settings page rather than to a runtime prompt.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        grant();
        // The grants are made before the result is delivered to the host, which is started.get(0)
        // because host() started only that activity in this test. RESULT_CANCELED shows that the
        // outcome rests on the permissions held then, not on the result code.
        shadowOf((Activity) started.get(0).get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(page.findViewById(R.id.recordBtn).isShown());
    }

    @Test
    public void translatorTipsWithoutRecordingAndGivesAPhrase3sAfterOne() {
        grant();
        View page = host(FragmentActivity.class, new CatFrament());
        ImageView record = page.findViewById(R.id.recordBtn);
        TextView result = page.findViewById(R.id.result);
        // Finishing before any recording shows a tip dialog instead of translating.
        tap(page, R.id.finishBtn);
        assertTrue(dialogShows("暂未开始录音"));
        tap(page, R.id.recordBtn);
        // Each tap toggles the button between its stop and start images; getCreatedFromResId names
        // the mipmap the drawable came from.
        assertEquals(R.mipmap.c_btn_stop, shadowOf(record.getDrawable()).getCreatedFromResId());
        tap(page, R.id.recordBtn);
        assertEquals(R.mipmap.c_btn_start, shadowOf(record.getDrawable()).getCreatedFromResId());
        // Time of the finishing click, taken before the tap so the 3 s deadline can be measured
        // from it.
        long clicked = SystemClock.uptimeMillis();
        tap(page, R.id.finishBtn);
        assertTrue(dialogShows("正在翻译"));
        // The spinner's frames move the clock on; the phrase is due 3 s after the click.
        idle(clicked + 2990 - SystemClock.uptimeMillis());
        // Example: with the click at t, the idle carries the clock to t+2990, 10 ms short of the
        // deadline, so no phrase has appeared. The next 200 ms pass t+3000, so the spinner closes
        // and the phrase appears.
        assertEquals("", result.getText().toString());
        idle(200);
        assertFalse(dialogShows("正在翻译"));
        assertNotEquals("", result.getText().toString());
        // Another finish without a new recording shows the tip again, so a finished translation
        // leaves nothing recorded.
        tap(page, R.id.finishBtn);
        assertTrue(dialogShows("暂未开始录音"));
    }

    /** A host whose channel string the test sets, as another build's values would. */
    public static class ChannelHost extends FragmentActivity {
        /**
         * Static so switchOn can set it before the activity exists; it is read on every
         * getString(R.string.channel).
         */
        static String channel;
        private Resources resources;

        @Override
        public Resources getResources() {
            // The wrapper is built once and kept, so every later call sees the same overriding
            // instance.
            if (resources == null) {
                Resources r = super.getResources();
                // Built from the same assets, metrics and configuration, so it differs from the
                // real resources only in getString for R.string.channel.
                resources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.channel ? channel : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    private int switchOn(String channel) {
        ChannelHost.channel = channel;
        // Each call starts a new ChannelHost with a fresh SettingFragment, so the channel is read
        // again as the page is built.
        return host(ChannelHost.class, new SettingFragment()).findViewById(R.id.qib_user_notice).getVisibility();
    }

    @Test
    public void settingsToggleLinksAndChannelSwitch() {
        View page = host(FragmentActivity.class, new SettingFragment());
        ImageView toggle = page.findViewById(R.id.qib_user_notice);
        assertTrue(toggle.isShown());
        // The stored flag may hold either value when the test starts, so the check is a flip
        // relative to it rather than a fixed value.
        boolean was = AdSdkHelper.isPersonalizedAdEnabled();
        tap(page, R.id.qib_user_notice);
        assertEquals(!was, AdSdkHelper.isPersonalizedAdEnabled());
        // When the flag was on, the tap turns it off and shows the closed icon, and the other way
        // round.
        assertEquals(was ? R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open,
                shadowOf(toggle.getDrawable()).getCreatedFromResId());
        tap(page, R.id.qib_advice);
        assertNext(FeedbackActivity.class);
        tap(page, R.id.qib_private);
        assertNext(PrivacyActivity.class, "type", 0);
        tap(page, R.id.qib_user);
        assertNext(PrivacyActivity.class, "type", 1);
        // One channel string is expected to show the personalised-ads switch and another to hide
        // it.
        assertEquals(View.VISIBLE, switchOn("baidu"));
        assertEquals(View.GONE, switchOn("huawei"));
    }
}
