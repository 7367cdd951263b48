/*
 * Lists videos for one of two catalogue modes and opens a clicked video in SimplePlayer. The mode
 * arrives as an int intent extra set by start() and is read once in initData to fill the adapter.
 * A click stores the item in selectedVideo and passes its title and url to the player. Banner ads
 * fill two containers at the end of setup.
 */
package cat.park.pten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cat.park.pten.adapter.VideoListAdapter;
import cat.park.pten.entity.VideoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VideoActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private VideoListAdapter adapter;
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    /**
     * Every caller must go through here or set the "type" extra itself, since initData reads only
     * that key.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        topBar.setTitle("更多攻略");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        list1.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VideoListAdapter(null);
        // Type 1 lists getData2 without its first two entries and type 2 lists all of it. Any
        // other value leaves the list empty, including the default 0 when no extra was passed.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                // subList(2, size) drops indices 0 and 1: with 5 videos it keeps indices 2 to 4.
                // With fewer than 2 videos, subList throws.
                adapter.addData(VideoModel.getData2().subList(2, VideoModel.getData2().size()));
                break;

            case 2:
                adapter.addData(VideoModel.getData2());
                break;
        }
        list1.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The lambda parameter named adapter hides the field and is typed with wildcards,
                // so the field is used to get a typed VideoModel.
                selectedVideo = VideoActivity.this.adapter.getItem(position);
                SimplePlayer.start(context, selectedVideo.title, selectedVideo.url);
            }
        });
        // bannerView2 has no bound field, so it is looked up by id at this point. It must exist in
        // activity_video or the banner call gets null.
        showAdWithBanners(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view) {
        finish();
    }
}
