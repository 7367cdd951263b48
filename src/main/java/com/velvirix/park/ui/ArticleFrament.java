/*
 * Shows a 4-column grid of DataModel items, a poster image and a banner ad, and opens
 * DetailActivity only after a dialog ad closes. initView posts the load, loadData fetches on a new
 * thread, and control returns to the UI thread for showData. Both click paths store selectedModel
 * and show the dialog ad; onAdClosed posts launchDetail, which opens the stored model and then
 * clears it.
 */
package com.velvirix.park.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvirix.park.R;
import com.velvirix.park.util.DataUtils;
import com.velvirix.park.ad.AdFragment;
import com.velvirix.park.adapter.ArticleAdapter;
import com.velvirix.park.common.DetailActivity;
import com.velvirix.park.model.DataModel;
import com.velvirix.park.space.GridSpaceItemDecoration;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class ArticleFrament extends AdFragment {

    @BindView(R.id.qibDetail)
    QMUIAlphaImageButton qibDetail;
    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.img)
    QMUIRadiusImageView2 img;
    private ArticleAdapter adapter;

    private List<DataModel> dataList; // all data
    private DataModel selectedModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        showBannerAd(flFeed);

        rv.setLayoutManager(new GridLayoutManager(context, 4));
        // The span count here must match the layout manager's 4; the arguments are row spacing,
        // then column spacing.
        rv.addItemDecoration(new GridSpaceItemDecoration(/*Grid个数*/4, /*行间距*/QMUIDisplayHelper.dp2px(context, 20), /*列间距*/QMUIDisplayHelper.dp2px(context, 30)));
        rv.setAdapter(adapter = new ArticleAdapter());
        adapter.addChildClickViewIds(R.id.qibDetail);
        // Fires only for taps on the qibDetail view inside an item, registered just above.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        qibDetail.setOnClickListener(v -> onDetailClick(v));

        scheduleLoad();
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> launchDetail());
    }

    private void launchDetail() {
        if ( selectedModel != null ) {
            DetailActivity.start(context, selectedModel);
        }
        // Clearing afterwards means an ad that closes with no pending pick opens nothing.
        selectedModel = null;
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The adapter holds dataList entries 20 to 151, so this position is not a dataList index.
        selectedModel = adapter.getItem(position);
        showDialogAd();
    }

    private void onDetailClick(View v) {
        // Does nothing until loadData has assigned the list, which holds at least 4 entries.
        if (dataList == null) {
            return;
        }
        // Index 3 is the same entry whose image fills img in showData.
        selectedModel = dataList.get(3);
        showDialogAd();
    }

    private void scheduleLoad() {
        flFeed.post(() -> loadDataAsync());
    }

    private void loadDataAsync() {
        new Thread(() -> loadData()).start();
    }

    private void loadData() {
        dataList = DataUtils.loadAll();
        // dataList is written on the worker thread; showData reads it only after runOnUiThread
        // hands control back.
        activity.runOnUiThread(()-> showData());
    }

    private void showData() {
        Glide.with(context).load(dataList.get(3).getImg()).placeholder(R.mipmap.img_poster).into(img);
        // subList needs at least 152 entries and shows the 132 from index 20, as a view backed by
        // dataList.
        adapter.setList(dataList.subList(20, 152));
    }
}
