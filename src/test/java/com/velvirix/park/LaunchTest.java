/*
 * Drives the app's start-up path under Robolectric. StartActivity's consent dialog hands off to
 * LauncherActivity, which fetches a config over HTTP and then opens MainActivity, whose tabs and
 * banner are checked last. Several tests read and set static fields on AdConfig and AdActivity and
 * the api.baseUrl system property, so reset puts them back after each test. Started activities are
 * read one at a time from the shadow application, so each nextStarted call consumes the intent it
 * returns.
 */
package com.velvirix.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cat.park.pten.activity.StartActivity;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;
import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.ad.AdConfig;
import com.velvirix.park.ui.ArticleFrament;
import com.velvirix.park.ui.AskFragment;
import com.velvirix.park.ui.BrainsFragment;
import com.velvirix.park.ui.ChessFragment;
import com.velvirix.park.ui.Page1Fragment;

import jaldanix.com.uxnmbrwvo.activity.LauncherActivity;
import jaldanix.com.uxnmbrwvo.fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import server.ConfigServer;

/** Launch: the privacy dialog, the launcher's config and MainActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void reset() {
        // These statics outlive a single test, so each is put back to the value the other tests
        // assume, including a one-hour ad interval and no earlier ad.
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
        AdConfig.loadSplash = false;
        AdActivity.adIntervalMillis = 3600000L;
        AdActivity.lastAdShowTime = 0;
        // Without this, a later launcher run would still aim at a server that has already stopped.
        System.clearProperty("api.baseUrl");
    }

    private static Intent nextStarted() {
        // Returns and removes the oldest intent the application started, or null once none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Dialog startAndGetDialog() {
        // Clearing first makes getLatestDialog return null unless this very start showed a dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunAsksForConsentAgreeLaunchesAndIsRemembered() {
        Dialog dialog = startAndGetDialog();
        assertTrue(dialog.isShowing());
        // Nothing opens while the dialog waits for an answer.
        assertNull(nextStarted());
        dialog.findViewById(R.id.yes).performClick();
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The second start finds consent stored, shows no dialog and goes straight to the
        // launcher.
        assertNull(startAndGetDialog());
        assertEquals(LauncherActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        ShadowDialog.reset();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(start.isFinishing());
        assertNull(nextStarted());
        // The "first" flag, read with a default of true, must still be true, so a refusal is not
        // remembered.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE)
                .getBoolean("first", true));
    }

    /** Runs the launcher until it opens the next screen, letting the network answer in real time. */
    private static Intent launch() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // At most 200 rounds, each advancing 100 ms of looper time, so the launcher gets up to 20
        // s of its own clock. The real 25 ms sleep gives the network side time to answer between
        // rounds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void launcherAppliesTheServersConfigThenOpensMain() throws Exception {
        Path config = Files.createTempFile("config", ".json");
        // closeAd 1, adMode "2" and adDelay "3" are the values whose effects are asserted below.
        Files.writeString(config, "{\"apps\":{\"com.velvirix.park\":{\"code\":200,\"vacation\":0,\"closeAd\":1,"
                + "\"obj\":{\"status\":\"1\",\"adMode\":\"2\",\"adDelay\":\"3\",\"zol\":\"\",\"xiaomi\":\"\"}}},\"policies\":{}}");
        // Port 0 lets the system pick a free port, which is then read back into the base URL.
        HttpServer server = ConfigServer.start(0, config);
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
            assertTrue(AdConfig.closeAd);
            assertEquals(2, AdConfig.adMode);
            // adDelay "3" must become 3 × 60 000 = 180 000 ms.
            assertEquals(180000L, AdActivity.adIntervalMillis);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void launcherTriesThreeTimesThenGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // A server that accepts and at once closes each connection, so every request fails while
        // each attempt is still counted.
        try (ServerSocket silent = new ServerSocket(0)) {
            Thread thread = new Thread(() -> {
                while (!silent.isClosed()) {
                    try (Socket socket = silent.accept()) {
                        requests.incrementAndGet();
                    } catch (Exception closed) {
                        // accept throws once the socket is closed, which ends the thread.
                        return;
                    }
                }
            });
            thread.start();
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        }
        // Counted after the socket is closed: exactly three failed attempts. The defaults stay, so
        // closeAd is still false.
        assertEquals(3, requests.get());
        assertFalse(AdConfig.closeAd);
    }

    @Test
    public void mainShowsEachTabsPageAndSwipingIsOff() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        Class<?>[] pages = {Page1Fragment.class, ArticleFrament.class, AskFragment.class,
                BrainsFragment.class, ChessFragment.class, MineFragment.class};
        assertEquals(pages.length, tabs.getTabCount());
        // Going from the last tab down means tab 0 is selected only after leaving it, so every
        // selection is a real change.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.selectTab(i);
            // Runs the posted page switch before the pager is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(shown.isResumed() && shown.getView().isShown());
            assertEquals(pages[i], shown.getClass());
        }
        // The pager not consuming a touch down shows that swiping between pages is off.
        assertFalse(pager.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void mainShowsItsBannerAtMostOncePerInterval() {
        // With ads closed, creating MainActivity must not record a banner time.
        AdConfig.closeAd = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, AdActivity.lastAdShowTime);

        AdConfig.closeAd = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        long shown = AdActivity.lastAdShowTime;
        assertTrue(shown > 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A third creation inside the one-hour interval set in reset leaves the recorded time
        // unchanged.
        assertEquals(shown, AdActivity.lastAdShowTime);
    }
}
