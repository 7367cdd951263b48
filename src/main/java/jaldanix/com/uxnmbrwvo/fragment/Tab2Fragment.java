/*
 * Follows the same pattern as HomeFragment with four other games, laid out from fragment_tab2: a
 * banner fills fl_feed, and each icon writes its game name into selectedGame before calling
 * showDialogAd(). onAdClosed reads that field to start GameInfoActivity, so the field is the only
 * link between the click and the launch. It is never reset, so a later onAdClosed reopens the last
 * choice.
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
 * Second game tab. Each of the four icons records a game name and then calls showDialogAd();
 * onAdClosed opens that game.
 */
public class Tab2Fragment extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.id_game_3)
    ImageView id_game_3;
    @BindView(R.id.id_game_4)
    ImageView id_game_4;
    @BindView(R.id.id_game_5)
    ImageView id_game_5;
    @BindView(R.id.id_game_6)
    ImageView id_game_6;

    /**
     * Starts empty so that an ad closed before any tap opens nothing. For example, tapping
     * id_game_3 and then id_game_5 before the ad closes opens the id_game_5 game.
     */
    String selectedGame = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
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
        id_game_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGame = "色块识别";
                showDialogAd();
            }
        });
        id_game_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGame = "纸牌记忆";
                showDialogAd();
            }
        });
        id_game_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedGame = "猜拳";
                showDialogAd();
            }
        });
        id_game_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedGame = "魔方";
                showDialogAd();
            }
        });
    }
}
