/*
 * Shows one of four image sets in a two-column staggered grid and opens a single-image preview of
 * the tapped item. It also passes two banner containers to the inherited ad method. It inflates
 * the same layout as ImgListActivity, but its binding also requires bannerView2. The title and
 * type come from the launching intent, and the type picks a static list through getDataByType.
 */
package cat.park.pten.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cat.park.pten.adapter.ImgCardAdapter;
import cat.park.pten.entity.ImgModel;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.space.GridSpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ImgListActivity1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private ImgCardAdapter adapter;

    /**
     * Set on each tap to the item being previewed; null before the first tap.
     */
    private ImgModel selectedModel;//选中的壁纸
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_list;
    }

    @Override
    protected void initViews() {
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // The staggered grid lets items keep their own heights instead of lining up in even rows.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(this, 12), QMUIDisplayHelper.dp2px(this, 12)));
        adapter = new ImgCardAdapter(
                getDataByType(getIntent().getIntExtra("type", 0)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item from the activity's adapter field, not from the listener's
                // adapter parameter.
                selectedModel = ImgListActivity1.this.adapter.getItem(position);

                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(context);
                // Only this one image URL is handed to the preview.
                preview.setImage(selectedModel.gifUrl);
                preview.setShowCloseButton(true);
                preview.setShowDownButton(true);
                preview.start();

            }
        });

        // Runs after the list is set up; both bound banner containers go to the inherited ad
        // method.
        showAdWithBanners(bannerView, bannerView2);
    }

    private void onBackClick(View view) {
        finish();
    }

    public List<ImgModel> getDataByType(int type) {
        List<ImgModel> data = null;
        // Types 0 to 3 map to dongtaiData2 through dongtaiData5; for example, type 2 gives
        // dongtaiData4. Any other value gives dongtaiData2, the same as the default 0 from a
        // missing extra. The static list object itself is handed over.
        switch (type) {
            case 0:
                data = ImgModel.dongtaiData2;
                break;
            case 1:
                data = ImgModel.dongtaiData3;
                break;
            case 2:
                data = ImgModel.dongtaiData4;
                break;
            case 3:
                data = ImgModel.dongtaiData5;
                break;
            default:
                data = ImgModel.dongtaiData2;
                break;
        }

        return data;
    }



}
