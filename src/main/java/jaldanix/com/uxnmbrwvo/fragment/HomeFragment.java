/*
 * Sets up a tab from fragment_home_ui: a banner ad goes into fl_feed, and each of four icons
 * starts the same dialog-ad-then-open flow. The only state shared between the click handlers and
 * the ad callback is selectedGame, so the name must be set before showDialogAd() runs.
 * selectedGame is never cleared, so once a game has been picked, any later onAdClosed call opens
 * that game again.
 */
package jaldanix.com.uxnmbrwvo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.velvirix.park.R;

import jaldanix.com.uxnmbrwvo.activity.GameInfoActivity;
import com.velvirix.park.ad.AdFragment;

/**
 * Home tab. Each of the four game icons records a game name and then calls showDialogAd();
 * onAdClosed opens that game.
 */
public class HomeFragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.id_home_4)
    ImageView id_home_4;
    @BindView(R.id.id_home_5)
    ImageView id_home_5;
    @BindView(R.id.id_home_6)
    ImageView id_home_6;
    @BindView(R.id.id_home_7)
    ImageView id_home_7;

    /**
     * Empty until the first icon tap, and onAdClosed treats empty as nothing to open. Each tap
     * overwrites it, so the last tap before the ad closes decides the game.
     */
    String selectedGame = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void onAdClosed() {
        if (!selectedGame.isEmpty()) {
            GameInfoActivity.start(getActivity(), selectedGame);
        }
    }

    @Override
    protected void initView() {
        showBannerAd(flFeed);
        id_home_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGame = "读心术";
                showDialogAd();
            }
        });
        id_home_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGame = "五子棋";
                showDialogAd();
            }
        });
        id_home_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedGame = "大转盘";
                showDialogAd();
            }
        });
        id_home_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedGame = "骰子";
                showDialogAd();
            }
        });
    }
}
