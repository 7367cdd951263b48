/*
 * Opens ChessGameActivity from its enter button only after a dialog ad closes: the click records a
 * pending target, and onAdClosed posts a runnable that starts the activity with no extras when a
 * target is pending, then clears it. Child views are fetched through getCachedView, whose map is
 * emptied in onDestroyView so lookups after a view rebuild hit the new hierarchy.
 */
package com.velvirix.park.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.velvirix.park.R;
import com.velvirix.park.ad.AdFragment;
import com.velvirix.park.ui.second.ChessGameActivity;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class ChessFragment extends AdFragment {
    private HashMap viewCache;
    /**
     * -1 means no launch is pending; the click sets 4, and only its difference from -1 matters
     * here.
     */
    private int pendingTarget = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chess;
    }

    @Override
    protected void initView() {
        this.getCachedView(R.id.qibEnter).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChessFragment.this.pendingTarget = 4;
                ChessFragment.this.showDialogAd();
            }
        });
        this.showBannerAd((FrameLayout) this.getCachedView(R.id.flBanner));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting queues the launch on the banner view's message queue rather than starting it
        // inside the ad callback.
        this.getCachedView(R.id.flBanner).post(new Runnable() {
            @Override
            public final void run() {
                if (ChessFragment.this.pendingTarget != -1) {
                    AnkoInternals.internalStartActivity(ChessFragment.this.requireActivity(), ChessGameActivity.class, new Pair[0]);
                }

                ChessFragment.this.pendingTarget = -1;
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
        if (cachedView == null) {
            View rootView = this.getView();
            // Returns null without caching while the fragment has no view.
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
