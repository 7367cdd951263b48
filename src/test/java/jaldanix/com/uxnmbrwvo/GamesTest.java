/*
 * Checks the eight game icons of the home and second tab pages and the game page they lead to. The
 * first test clicks each icon and collects the title extra of the started intent. The second
 * starts GameInfoActivity with each title and checks the asset page it loads. It then uses the
 * last activity to test which URLs the WebView client lets through and how back walks the history.
 */
package jaldanix.com.uxnmbrwvo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.park.R;

import jaldanix.com.uxnmbrwvo.activity.GameInfoActivity;
import jaldanix.com.uxnmbrwvo.fragment.HomeFragment;
import jaldanix.com.uxnmbrwvo.fragment.Tab2Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The game icons open GameInfoActivity, which loads only its game's asset pages. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    private static final String ASSETS = "file:///android_asset/H5Game/";

    @Test
    public void eachIconTapOpensGameInfoWithItsTitle() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The first four icons sit on HomeFragment and the last four on Tab2Fragment. At i = 0 and
        // i = 4 the page is replaced, so findViewById only sees the current page.
        int[] icons = {R.id.id_home_4, R.id.id_home_5, R.id.id_home_6, R.id.id_home_7,
                R.id.id_game_3, R.id.id_game_4, R.id.id_game_5, R.id.id_game_6};
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            if (i % 4 == 0) {
                Fragment page = i == 0 ? new HomeFragment() : new Tab2Fragment();
                controller.get().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, page).commitNow();
            }
            controller.get().findViewById(icons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each click's intent is read
            // once.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GameInfoActivity.class.getName(), started.getComponent().getClassName());
            titles.add(started.getStringExtra("title"));
        }
        assertEquals(List.of("读心术", "五子棋", "大转盘", "骰子", "色块识别", "纸牌记忆", "猜拳", "魔方"), titles);
        controller.destroy();
    }

    @Test
    public void eachTitleLoadsItsOwnAssetPageAndNothingElseLoads() throws Exception {
        // Each row holds a title and its expected asset file name. "读心术" loads a page with a
        // longer name, and an unknown title such as "别的" falls back to index.
        String[][] pages = {{"读心术", "扑克读心术"}, {"五子棋", "五子棋"}, {"大转盘", "大转盘"}, {"骰子", "骰子"},
                {"色块识别", "色块识别"}, {"纸牌记忆", "纸牌记忆"}, {"猜拳", "猜拳"}, {"魔方", "魔方"}, {"别的", "index"}};
        GameInfoActivity activity = null;
        for (String[] page : pages) {
            activity = Robolectric.buildActivity(GameInfoActivity.class,
                    new Intent().putExtra("title", page[0])).setup().get();
            String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(ASSETS + page[1] + ".html", url);
            // Opening the asset throws IOException if the file is missing, so this also proves
            // each page exists.
            activity.getAssets().open("H5Game/" + page[1] + ".html").close();
        }
        WebView webView = activity.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // true means the client takes over the URL, so an outside address is not loaded in the
        // WebView, while an asset page is.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.com/")));
        assertFalse(client.shouldOverrideUrlLoading(webView, request(ASSETS + "五子棋.html")));

        shadowOf(webView).pushEntryToHistory(ASSETS + "index.html");
        shadowOf(webView).pushEntryToHistory(ASSETS + "五子棋.html");
        // With two history entries, the first back goes back to index. The second finds no earlier
        // entry and finishes the activity.
        activity.onBackPressed();
        assertEquals(ASSETS + "index.html", webView.getOriginalUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Every method of the proxy returns the parsed Uri, so only getUrl gives a usable answer; the
     * test relies on the client asking for nothing else.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }
}
