/*
 * Fills two two-column video grids. list shows the first two entries of VideoModel.getData2 and
 * list2 shows all of VideoModel.getData. A grid click sets selectedVideo and the more button sets
 * pendingAction to 1, and each click then calls showDialogAd. If both are set when the ad closes,
 * the video wins.
 */
package cat.park.pten.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cat.park.pten.activity.SimplePlayer;
import cat.park.pten.activity.VideoActivity;
import cat.park.pten.adapter.VideoAdapter;
import cat.park.pten.entity.VideoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velvirix.park.R;
import com.velvirix.park.ad.AdFragment;
import com.velvirix.park.space.GridSpaceItemDecoration;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Video guide page with a short list of two items and a full list below it. Clicks only record a
 * request, and onAdClosed carries it out.
 */
public class Tab2Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.list2)
    RecyclerView list2;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.more)
    QMUIAlphaTextView more;

    private VideoAdapter list1Adapter;
    private VideoAdapter list2Adapter;

    private VideoModel selectedVideo;
    /**
     * -1 means nothing is pending. Only the value 1, set by the more button, is acted on.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("宠物攻略");
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns to match the span count, with spacings converted from 16 dp and 20 dp into
        // pixels. list2 below uses the same values.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 16), QMUIDisplayHelper.dp2px(getContext(), 20)));
        // subList(0, 2) throws IndexOutOfBoundsException if getData2 returns fewer than two items.
        // The adapter gets a view backed by that list, not a copy.
        list1Adapter = new VideoAdapter(VideoModel.getData2().subList(0, 2));
        list.setAdapter(list1Adapter);
        list1Adapter.setOnItemClickListener((quickAdapter, view, i) -> onList1ItemClick(quickAdapter, view, i));

        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list2.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 16), QMUIDisplayHelper.dp2px(getContext(), 20)));
        list2Adapter = new VideoAdapter(VideoModel.getData());
        list2.setAdapter(list2Adapter);
        list2Adapter.setOnItemClickListener((quickAdapter, view, i) -> onList2ItemClick(quickAdapter, view, i));

        more.setOnClickListener(view -> onMoreClick(view));
    }

    private void onList1ItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Both grids share selectedVideo, so the last item clicked in either grid is the one
        // played.
        selectedVideo = list1Adapter.getItem(i);
        showDialogAd();
    }

    private void onList2ItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        selectedVideo = list2Adapter.getItem(i);
        showDialogAd();
    }

    private void onMoreClick(View view) {
        // selectedVideo is left as it is. If a video is still selected, onAdClosed plays it
        // instead of opening the full list.
        pendingAction = 1;
        showDialogAd();
    }

    // Plays the selected video or opens the full list, then clears the pending state
    @Override
    protected void onAdClosed() {
        // The fields are read when the posted runnable runs, not when onAdClosed is called, so a
        // click in between still counts.
        list.post(() -> {
            // The video is checked first, so a pending more request runs only when no video is
            // selected.
            if (selectedVideo != null) {
                SimplePlayer.start(getActivity(), selectedVideo.title, selectedVideo.url);
            } else if (pendingAction == 1) {
                // Index 1 is passed to VideoActivity, and that activity gives it meaning.
                VideoActivity.start(getContext(), 1);
            }

            // Both fields are cleared even when only one was used, so neither request runs again
            // on a later ad close.
            selectedVideo = null;
            pendingAction = -1;
        });
    }
}
