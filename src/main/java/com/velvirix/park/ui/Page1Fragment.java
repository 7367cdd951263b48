/*
 * Shows a horizontal row of category buttons and a 2-column image grid, putting a dialog ad in
 * front of either action. A category tap records the name and clears any image, while an image tap
 * records the image and first makes sure the storage permission is granted. When the ad closes,
 * openSelectedItem previews the recorded image, or otherwise opens ImageActivity for the recorded
 * name, and then clears both fields.
 */
package com.velvirix.park.ui;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.velvirix.park.R;
import com.velvirix.park.util.DataUtils;
import com.velvirix.park.util.PermissionHelper;
import com.velvirix.park.ad.AdFragment;
import com.velvirix.park.adapter.BtnAdapter;
import com.velvirix.park.adapter.ImageAdapter;
import com.velvirix.park.model.BtnModel;
import com.velvirix.park.model.DataModel;
import com.velvirix.park.space.GridSpaceItemDecoration;
import com.velvirix.park.ui.second.ImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import lib.permissions.core.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class Page1Fragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    // 大分类
    private BtnAdapter btnAdapter;

    private ImageAdapter imageAdapter;
    private String selectedName = "";
    private DataModel selectedModel;

    private List<DataModel> imageList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initView() {
        // rv
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(btnAdapter = new BtnAdapter(BtnModel.getType()));
        btnAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        // rv1
        rv1.setLayoutManager(new GridLayoutManager(activity, 2));
        // Span count 2 matches the layout manager; 18dp goes between rows and 11dp between
        // columns.
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 18), QMUIDisplayHelper.dp2px(activity, 11)));
        rv1.setAdapter(imageAdapter = new ImageAdapter());
        imageAdapter.addChildClickViewIds(R.id.qib);
        // Only taps on the qib view inside an image cell reach onImageClick.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageClick(adapter, view, position));

        scheduleLoad();

        showBannerAd(flFeed);
    }

    @Override
    protected void onAdClosed() {
        // Posting queues the open on flFeed's message queue rather than running it inside the ad
        // callback.
        flFeed.post(() -> openSelectedItem());
    }

    private void scheduleLoad() {
        rv1.post(() -> loadImagesDelayed());
    }

    private void loadImagesDelayed() {
        // Runs on the main thread through rv1.post; subList needs at least 200 images and keeps
        // the first 200.
        imageList = DataUtils.getImages("游戏").subList(0, 200);
        // The adapter receives the list only 500ms later, through refreshImageList.
        rv1.postDelayed(() -> refreshImageList(), 500);
    }

    private void onCategoryClick( BaseQuickAdapter adapter, View view, int position) {
        selectedName = btnAdapter.getItem(position).title;
        // Clearing the image makes openSelectedItem take the category branch.
        selectedModel = null;
        showDialogAd();
    }

    private void openSelectedItem() {
        if ( selectedModel != null ) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.setImage(selectedModel.getPath());
            preview.setShowCloseButton(true);
            preview.setShowDownButton(true);
            preview.start();
        } else {
            // After a previous open both fields are null, so a later ad close with no new tap
            // opens nothing.
            if (selectedName != null) {
                ImageActivity.start(context, selectedName);
            }
        }
        // Both picks are cleared whichever branch ran.
        selectedModel = null;
        selectedName = null;
    }

    private void onImageClick( BaseQuickAdapter adapter, View view, int position) {
        selectedModel = imageAdapter.getItem(position);
        // When the permission is already held the ad shows at once; otherwise a two-action dialog
        // asks first.
        boolean granted = PermissionChecker.isGranted(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        if ( granted ) {
            showDialogAd();
        } else {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setTitle("使用该功能需要以下权限：");
            builder.setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容");
            // Declining only closes the dialog; no ad is shown.
            builder.addAction("否", (dialog, i) -> {
                dialog.dismiss();
            });
            // Requests the permission. Once it is granted, onStoragePermissionGranted shows the ad,
            // and the stored image opens after the ad closes.
            builder.addAction("是", (dialog, index) -> requestStoragePermission(dialog, index));
            builder.show();
        }
    }

    private void requestStoragePermission(QMUIDialog dialog, int index) {
        // The dialog is dismissed right after the request is issued, without waiting for its
        // outcome.
        PermissionHelper.request(activity, () -> onStoragePermissionGranted(), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        dialog.dismiss();
    }

    private void onStoragePermissionGranted() {
        showDialogAd();
    }

    private void refreshImageList() {
        imageAdapter.setList(imageList);
    }
}
