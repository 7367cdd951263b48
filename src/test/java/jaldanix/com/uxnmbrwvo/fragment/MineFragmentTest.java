/*
 * Hosts MineFragment in a plain FragmentActivity and checks its personalised-ads switch and the
 * screens its entries open. click() idles the main looper and returns the intent the click
 * started. shownSwitch() tells the switch's state by the resource its drawable came from.
 */
package jaldanix.com.uxnmbrwvo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cat.park.pten.activity.FeedbackActivity;

import com.velvirix.park.R;

import jaldanix.com.uxnmbrwvo.activity.IcpActivity;
import jaldanix.com.uxnmbrwvo.activity.PrivacyActivity;
import jaldanix.com.uxnmbrwvo.ad.AdSdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private ActivityController<FragmentActivity> show(MineFragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment and builds its view before returning, so requireView
        // works at once.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    private Intent click(MineFragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue; it is null when the click started
        // nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private int shownSwitch(MineFragment fragment) {
        ImageView view = fragment.requireView().findViewById(R.id.qib_user_notice);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalisedAdsSwitchIsStoredAndShownWhenThePageIsMadeAgain() {
        MineFragment fragment = new MineFragment();
        ActivityController<FragmentActivity> controller = show(fragment);
        assertEquals(R.mipmap.icon_set_notice_open, shownSwitch(fragment));
        click(fragment, R.id.qib_user_notice);
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdSdkHelper.isPersonalizedAdEnabled());
        controller.destroy();

        // A new fragment on a new activity starts from the stored state, so the switch now shows
        // closed. Its first click turns it back on.
        MineFragment again = new MineFragment();
        controller = show(again);
        assertEquals(R.mipmap.icon_set_notice_close, shownSwitch(again));
        click(again, R.id.qib_user_notice);
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, shownSwitch(again));
        controller.destroy();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MineFragment fragment = new MineFragment();
        ActivityController<FragmentActivity> controller = show(fragment);
        assertEquals(FeedbackActivity.class.getName(), click(fragment, R.id.qib_advice).getComponent().getClassName());
        Intent privacy = click(fragment, R.id.qib_private);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
        // The two privacy entries differ only by the type extra: 0 for the policy, 1 for the user
        // agreement.
        assertEquals(1, click(fragment, R.id.qib_user).getIntExtra("type", -1));
        assertEquals(IcpActivity.class.getName(), click(fragment, R.id.tv_provider).getComponent().getClassName());
        controller.destroy();
    }
}
