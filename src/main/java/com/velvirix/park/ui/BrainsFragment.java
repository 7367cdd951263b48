/*
 * Routes its enter button to TestActivity behind a dialog ad, using the fragment_power layout: the
 * click stores target 4 and shows the ad, and after the ad closes a posted runnable passes that
 * target to TestActivity.Companion.start and resets it to -1. Views are looked up through a lazily
 * filled id-to-view map that onDestroyView empties.
 */
package com.velvirix.park.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.velvirix.park.R;
import com.velvirix.park.ad.AdFragment;
import com.velvirix.park.ui.second.TestActivity;

import java.util.HashMap;

public final class BrainsFragment extends AdFragment {
    private HashMap viewCache;
    /**
     * -1 marks no pending launch; any other stored value is forwarded to TestActivity.
     */
    private int pendingTarget = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_power;
    }

    @Override
    protected void initView() {
        this.getCachedView(R.id.qibEnter).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrainsFragment.this.pendingTarget = 4;
                BrainsFragment.this.showDialogAd();
            }
        });
        this.showBannerAd((FrameLayout) this.getCachedView(R.id.flBanner));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        this.getCachedView(R.id.flBanner).post(new Runnable() {
            @Override
            public final void run() {
                if (BrainsFragment.this.pendingTarget != -1) {
                    // Reads pendingTarget before the reset below, so the value set at click time
                    // reaches the activity.
                    TestActivity.Companion.start(BrainsFragment.this.activity, BrainsFragment.this.pendingTarget);
                }

                BrainsFragment.this.pendingTarget = -1;
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached lookup is reused; a miss falls through to findViewById on the current root
        // view.
        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
