/*
 * Opens a player for one video url under a title. start packs both values into the Intent, and
 * initViews reads them back to title the top bar and begin playback at once. It also hands
 * bannerView to showBannerAdThrottled. The player is released when the screen is destroyed.
 */
package cat.park.pten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Plays one video url under its title.
 */
public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * The extra keys "title" and "url" must match the ones initViews reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initViews() {
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        videoPlayer.setUp(getIntent().getStringExtra("url"), null);
        videoPlayer.start();
        showBannerAdThrottled(bannerView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources once the screen is gone, so playback does not outlive it.
        videoPlayer.release();
    }
}
