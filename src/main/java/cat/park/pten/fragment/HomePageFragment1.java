package cat.park.pten.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cat.park.pten.activity.ImgListActivity;
import cat.park.pten.adapter.ImgAdapter;
import cat.park.pten.entity.ImgModel;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velvirix.park.R;
import com.velvirix.park.ad.AdFragment;
import com.velvirix.park.space.GridSpaceItemDecoration;

/**
 * Grid of images plus four category menus. A click is stored first, then handled in onAdClosed.
 */
public class HomePageFragment1 extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private ImgAdapter adapter;
    /**
     * -1 means no menu click is pending.
     */
    private int pendingMenuId = -1;
    /**
     * Empty means no image is pending. Must not be null, since onAdClosed calls isEmpty on it.
     */
    private String pendingUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_homepage_ui;
    }

    @Override
    protected void initView() {
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Span count 3 must match the GridLayoutManager's column count above.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getActivity(), 17),
                QMUIDisplayHelper.dp2px(getActivity(), 13))
        );
        adapter = new ImgAdapter(ImgModel.getDt());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4})
    public void onClick(View view) {
        pendingMenuId = view.getId();
        showDialogAd();

    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // gifUrl must be non-null, or the isEmpty check in onAdClosed throws.
        pendingUrl = this.adapter.getItem(position).gifUrl;
        showDialogAd();
    }

    @Override
    protected void onAdClosed() {
        // A pending menu click wins and returns early. Any pending image URL is left for a later
        // call.
        if (pendingMenuId != -1) {
            switch (pendingMenuId) {
                case R.id.menu1:
                    ImgListActivity.start(getActivity(), "可爱", 4);
                    break;
                case R.id.menu2:
                    ImgListActivity.start(getActivity(), "恶搞", 5);
                    break;
                case R.id.menu3:
                    ImgListActivity.start(getActivity(), "机器风", 6);
                    break;
                case R.id.menu4:
                    ImgListActivity.start(getActivity(), "呆萌", 7);
                    break;
            }
            // Reset so the same menu does not reopen on the next onAdClosed.
            pendingMenuId = -1;
            return;
        }

        if (!pendingUrl.isEmpty()) {
            ImagePreview previewer = ImagePreview.getInstance();
            previewer.setContext(getActivity());
            previewer.setImage(pendingUrl);
            previewer.setShowCloseButton(true);
            previewer.setShowDownButton(true);
            previewer.start();
            // Cleared so the next onAdClosed does not reopen the same image.
            pendingUrl = "";
        }
    }
}
