/*
 * Lists one of eight image sets in a three-column grid and opens a full-screen preview when an
 * image is tapped. Callers use start to pass a title and a type number. initViews reads both back,
 * picks the data set through getDataByType and hands it to ImgAdapter. The first tap builds the
 * URL list from the adapter's items, and later taps reuse it.
 */
package cat.park.pten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cat.park.pten.adapter.ImgAdapter;
import cat.park.pten.entity.ImgModel;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.space.GridSpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class ImgListActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private ImgAdapter adapter;
    /**
     * Null until the first image tap, which builds it; later taps reuse the same list.
     */
    private List<String> imgUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_list;
    }

    @Override
    protected void initViews() {
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        list.setLayoutManager(new GridLayoutManager(context, 3));
        // The span count 3 matches the layout manager; the two spacing values are given in dp and
        // converted to pixels for this screen's density.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 17), QMUIDisplayHelper.dp2px(context, 13)));
        adapter = new ImgAdapter(
                getDataByType(getIntent().getIntExtra("type", 0)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onImageClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Pairs with initViews: the extra keys title and type must match the ones read there.
     */
    public static void start(Context context, String title, int type) {
        Intent starter = new Intent(context, ImgListActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }


    private void onImageClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
//空指针处理
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();

            for (ImgModel datum : this.adapter.getData()) {
                imgUrls.add(datum.gifUrl);
            }
        }


        // ImagePreview is a shared instance, so its context, start index and image list are set
        // again on each tap before start.
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(this);
        preview.setIndex(position);
        preview.setImageList(imgUrls);
        preview.setShowCloseButton(true);
        preview.setShowDownButton(true);
        preview.start();
    }

    public List<ImgModel> getDataByType(int type) {
        List<ImgModel> data = null;
        // Types 0 to 3 give the four getTab1Data sets and types 4 to 7 give the four getDt sets;
        // for example, type 5 returns getDt2. Any other value falls back to getTab1Data1, the same
        // as type 0.
        switch (type) {
            case 0:
                data = ImgModel.getTab1Data1();
                break;
            case 1:
                data = ImgModel.getTab1Data2();
                break;
            case 2:
                data = ImgModel.getTab1Data3();
                break;
            case 3:
                data = ImgModel.getTab1Data4();
                break;
            case 4:
                data = ImgModel.getDt1();
                break;
            case 5:
                data = ImgModel.getDt2();
                break;
            case 6:
                data = ImgModel.getDt3();
                break;
            case 7:
                data = ImgModel.getDt4();
                break;
            default:
                data = ImgModel.getTab1Data1();
                break;
        }

        return data;
    }

}
