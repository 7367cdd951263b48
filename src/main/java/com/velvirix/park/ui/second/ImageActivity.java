/*
 * Shows a two-column grid of images for the category passed in the "type" extra. Tapping an item's
 * download view opens a full-screen preview with close and download buttons. initViews builds the
 * grid, sets the title to the category and posts loadImages onto rv1; loadImages fetches the list
 * from DataUtils.getImages and gives it to the adapter 500 ms later. Before a preview, the code
 * checks MANAGE_EXTERNAL_STORAGE. Without it, a dialog explains the need and, on confirm, requests
 * the permission with openImage as the callback.
 */
package com.velvirix.park.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.velvirix.park.R;
import com.velvirix.park.util.DataUtils;
import com.velvirix.park.util.PermissionHelper;
import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.adapter.ImageAdapter;
import com.velvirix.park.model.DataModel;
import com.velvirix.park.space.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import lib.permissions.core.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends AdActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ImageAdapter adapter;
    /**
     * Category name read from the intent; it is used both as the top-bar title and as the lookup
     * passed to DataUtils.getImages.
     */
    private String type = "";
    /**
     * loadImages replaces this list as a whole; the adapter gets it only in refreshAdapter.
     */
    private List<DataModel> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new GridLayoutManager(activity, 2));
        // The 2 matches the GridLayoutManager's span count, and both 10 dp gaps are converted to
        // pixels for the screen density.
        rv1.addItemDecoration(new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(activity, 10),
                QMUIDisplayHelper.dp2px(activity, 10)));
        type = getIntent().getStringExtra("type");
        topBar.setTitle(type);
        adapter = new ImageAdapter();
        rv1.setAdapter(adapter);
        // Only taps on an item's download child reach onItemClick; taps elsewhere in the cell are
        // not handled here.
        adapter.addChildClickViewIds(R.id.download);
        adapter.setOnItemChildClickListener(this::onItemClick);
        scheduleLoad();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The dialog lambda captures position, so the same item opens once the permission is granted.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (PermissionChecker.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            openImage(position);
        } else {
            new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("使用该功能需要以下权限：")
                    .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                    .addAction("否", (dialog, which) -> dialog.dismiss())
                    .addAction("是", (dialog, which) -> onPermissionDialogConfirm(position, dialog, which))
                    .show();
        }
    }

    private void onPermissionDialogConfirm(int position, QMUIDialog dialog, int which) {
        PermissionHelper.request(activity, () -> openImage(position), "android.permission.MANAGE_EXTERNAL_STORAGE");
        // The dialog closes as soon as the request starts; openImage runs later, and only through
        // the callback.
        dialog.dismiss();
    }

    private void openImage(int position) {
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(activity);
        // getItem reads the adapter's current list, so position must refer to the list given in
        // refreshAdapter.
        preview.setImage(adapter.getItem(position).getPath());
        preview.setShowCloseButton(true);
        preview.setShowDownButton(true);
        preview.start();
    }

    private void refreshAdapter() {
        adapter.setList(images);
    }

    private void scheduleLoad() {
        // Posting puts the load on rv1's message queue, so initViews returns without waiting for
        // the data.
        rv1.post(this::loadImages);
    }

    private void loadImages() {
        images = DataUtils.getImages(type);
        // The list appears 500 ms after loading, not right away.
        rv1.postDelayed(this::refreshAdapter, 500);
    }

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
