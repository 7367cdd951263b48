/*
 * Hosts a minimal AdFragment subclass in a plain FragmentActivity and calls showDialogAd with ads
 * on and with ads off. Both paths must end in exactly one onAdClosed call.
 */
package com.velvirix.park.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.velvirix.park.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** An ad-gated action goes on whether ads are on (the ad answers none) or off. */
@RunWith(RobolectricTestRunner.class)
public class AdFragmentTest {

    public static class GatedFragment extends AdFragment {
        /**
         * Counts onAdClosed calls, the only result the tests read.
         */
        int closed;

        @Override
        protected int getLayoutId() {
            return R.layout.about_ui;
        }

        @Override
        protected void onAdClosed() {
            closed++;
        }
    }

    @After
    public void reset() {
        AdConfig.closeAd = false;
        AdConfig.adMode = 0;
    }

    /**
     * Sets the two AdConfig statics and adds the fragment synchronously with commitNow so its view
     * exists. It then idles the main looper so posted ad work finishes before the host is
     * destroyed.
     */
    private int gatedActionWith(boolean adsOff, int mode) {
        AdConfig.closeAd = adsOff;
        AdConfig.adMode = mode;
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        GatedFragment fragment = new GatedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.showDialogAd();
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
        return fragment.closed;
    }

    @Test
    public void adsOnReachesOnAdClosedOnce() {
        // Ads on with adMode 2 must still reach onAdClosed, and only once.
        assertEquals(1, gatedActionWith(false, 2));
    }

    @Test
    public void adsOffReachesOnAdClosedOnce() {
        assertEquals(1, gatedActionWith(true, 2));
    }
}
