/*
 * Starts IcpActivity and checks that its ProgressWebView loads the icp_url string. It also checks
 * that the bar kept as the view's first child shows during loading and hides at 100, and that back
 * steps through WebView history before the activity closes.
 */
package jaldanix.com.uxnmbrwvo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.velvirix.park.R;

import jaldanix.com.uxnmbrwvo.view.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class IcpActivityTest {

    @Test
    public void showsFilingSiteWithProgressAndBackStepsThroughHistoryThenCloses() {
        IcpActivity activity = Robolectric.buildActivity(IcpActivity.class).setup().get();
        ProgressWebView webView = activity.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(webView);
        assertEquals(activity.getString(R.string.icp_url), web.getLastLoadedUrl());

        View bar = webView.getChildAt(0);
        web.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Three entries leave two earlier pages. The back key and the top bar's right image each
        // go back once, and the third press, with no page left, finishes the activity.
        web.pushEntryToHistory("https://beian.miit.gov.cn/a");
        web.pushEntryToHistory("https://beian.miit.gov.cn/b");
        web.pushEntryToHistory("https://beian.miit.gov.cn/c");
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
