/*
 * Routes an enter button to JumpActivity behind a dialog ad: the click records a pending target
 * and shows the ad, and onAdClosed posts a runnable that starts the activity if a target is
 * pending, then resets it. Views come from getCachedView, a lazily filled map cleared in
 * onDestroyView so a recreated view hierarchy is looked up afresh.
 */
package com.velvirix.park.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.velvirix.park.R;
import com.velvirix.park.ad.AdFragment;
import com.velvirix.park.ui.second.JumpActivity;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class AskFragment extends AdFragment {
    private HashMap viewCache;
    /**
     * -1 means nothing is pending; any other value lets the next ad close open JumpActivity.
     */
    private int pendingTarget = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask;
    }

    @Override
    protected void initView() {
        this.getCachedView(R.id.qibEnter).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AskFragment.this.pendingTarget = 4;
                AskFragment.this.showDialogAd();
            }
        });
        // flBanner must be a FrameLayout for this cast.
        this.showBannerAd((FrameLayout) this.getCachedView(R.id.flBanner));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        this.getCachedView(R.id.flBanner).post(new Runnable() {
            @Override
            public final void run() {
                if (AskFragment.this.pendingTarget != -1) {
                    AnkoInternals.internalStartActivity(AskFragment.this.requireActivity(), JumpActivity.class, new Pair[0]);
                }

                AskFragment.this.pendingTarget = -1;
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

        View cachedView = (View) this.viewCache.get(viewId);
        // With no root view, as before onCreateView or after the view is destroyed, null is
        // returned and nothing is cached.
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
