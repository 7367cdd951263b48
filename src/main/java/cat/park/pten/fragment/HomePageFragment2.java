/*
 * Shows a three-column image grid and four menu entries, and puts every click behind a dialog ad.
 * A menu click stores its view id in menuId and an image click stores its gifUrl in pendingGifUrl.
 * When the ad closes, onAdClosed opens ImgListActivity or an ImagePreview of that GIF and then
 * resets the field it used. Both requests can be pending at once. In that case the menu is handled
 * first and the preview stays queued.
 */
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
 * Image grid with four menu entries. Clicks only record a request and call showDialogAd;
 * onAdClosed carries the request out.
 */
public class HomePageFragment2 extends AdFragment {
    private ImgAdapter adapter;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * An empty string means no preview is pending. onAdClosed calls isEmpty on it, so it must
     * never be null.
     */
    private String pendingGifUrl = "";
    /**
     * -1 is View.NO_ID, which no R.id value takes, so it marks that no menu is pending.
     */
    private int menuId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_homepage_ui2;
    }

    @Override
    protected void initView() {
        list.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The span count of 3 matches the layout manager. The two spacings are converted from 17
        // dp and 13 dp into pixels for the current screen.
        list.addItemDecoration(new GridSpaceItemDecoration(3,QMUIDisplayHelper.dp2px(getActivity(),17),QMUIDisplayHelper.dp2px(getActivity(),13)));
        adapter = new ImgAdapter(ImgModel.getTab1Data());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, i) ->  onItemClick(quickAdapter, view, i));
    }
    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // A later image click replaces an earlier pending URL, so only the most recent image is
        // previewed.
        pendingGifUrl =  adapter.getItem(i).gifUrl;
        showDialogAd();
    }

    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4})
    public void onClick(View view) {
        // Only the id is kept, and onAdClosed switches on it.
        menuId = view.getId();
        showDialogAd();
    }

    // Runs the action queued by the last menu or item click
    @Override
    protected void onAdClosed() {
        // A menu request returns early without touching pendingGifUrl, so an image recorded as
        // well is previewed on the next ad close instead.
        if (menuId != -1) {
            switch (menuId){
                case R.id.menu1:
                    // Each menu passes its own title and an index from 0 for menu1 to 3 for menu4.
                    ImgListActivity.start(getActivity(),"装扮宠物",0);
                    break;
                case R.id.menu2:
                    ImgListActivity.start(getActivity(),"插画宠物",1);
                    break;
                case R.id.menu3:
                    ImgListActivity.start(getActivity(),"创意宠物",2);
                    break;
                case R.id.menu4:
                    ImgListActivity.start(getActivity(),"氛围宠物",3);
                    break;
            }
            // Resetting means a later ad close with no new menu click skips this branch.
            menuId = -1;
            return;
        }
        if (!pendingGifUrl.isEmpty()) {
            // ImagePreview is obtained through getInstance, so context, image and both buttons are
            // set again before every start.
            ImagePreview imagePreview = ImagePreview.getInstance();
            imagePreview.setContext(getActivity());
            imagePreview.setImage(pendingGifUrl);
            imagePreview.setShowCloseButton(true);
            imagePreview.setShowDownButton(true);
            imagePreview.start();
            // Cleared after starting, so the same GIF is not reopened on the next ad close.
            pendingGifUrl = "";
        }
    }
}
