/*
 * Hosts the main screen, which has four pages. initViews builds four labeled tabs, then puts a
 * fixed list of four fragments into a pager that cannot be swiped. It then links the tabs to the
 * pager so that tab i selects page i, and finally shows a banner ad unless ads are turned off. The
 * tabs must exist before the link is made, because the link does not use adapter titles and so
 * keeps the tabs already added. The fragments list is filled once in setupViewPager and shared
 * with the pager adapter.
 */
package cat.park.pten;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cat.park.pten.fragment.CatFrament;
import cat.park.pten.fragment.HomeFragment;
import cat.park.pten.fragment.SettingFragment;
import cat.park.pten.fragment.Tab2Fragment;

import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.ad.AdConfig;
import com.velvirix.park.ad.AdHelper;
import com.velvirix.park.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    public MainActivity() {
        new HashMap<>();
    }

    /**
     * Filled in setupViewPager and passed by reference to MainPagerAdapter, so its order sets the
     * page order.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Applies the fade in and fade out animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setupTabs();
        setupViewPager();
        setupBanner();
    }



    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new Tab2Fragment());
        fragments.add(new HomeFragment());
        fragments.add(new CatFrament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through tab taps.
        viewPager.setSwipeable(false);
        // The false flag stops the segment from rebuilding its tabs from adapter page titles. The
        // four tabs from setupTabs therefore stay and are matched to pages by index.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void setupTabs() {
        // One builder is reused for all four tabs. Each build call takes the settings present at
        // that moment, so every tab sets its own icons and text before building.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // The first argument is the normal-state typeface (null); the second makes the selected
        // state bold.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        // Normal and selected text get the same size, converted from sp to pixels; at a font scale
        // of 3, 10 sp becomes 30 px.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        // Icons keep their own drawable colors instead of being tinted on selection; each tab
        // supplies separate normal and selected images.
        builder.setDynamicChangeIconColor(false);
        //首页
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab item1 = builder.build(this);
    //壁纸

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("壁纸");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab item2 = builder.build(this);
        //翻译
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("翻译");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab item3 = builder.build(this);
        //我的
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab item4 = builder.build(this);

        // Add order is tab order, and tab i is paired with page i of the fragments list.
        tabSegment.addTab(item1);
        tabSegment.addTab(item2);
        tabSegment.addTab(item3);
        tabSegment.addTab(item4);

        // Refreshes the segment so the added tabs are laid out and shown.
        tabSegment.notifyDataChanged();
    }

    private void setupBanner() {
        // When ads are closed, neither the preload nor the banner runs.
        if (AdConfig.closeAd){
            return;
        }
        // Mode 2 also preloads an interstitial, without showing it, before the banner.
        // Every other mode goes straight to the banner.
        if (AdConfig.adMode == 2) {
            AdHelper helper = AdHelper.getInstance();
            helper.setActivity(this);
            helper.preload(false);
        }
        // Passes the bannerView container bound from the layout to the banner method inherited
        // from AdActivity.
        showBannerAdThrottled(bannerView);
    }

    /**
     * Serves pages from the list given at construction instead of creating fragments on demand;
     * getCount follows that list's size, four here.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls this only for positions whose fragment is not yet in the
            // fragment manager, and it returns the instance created in setupViewPager.
            return fragments.get(i);
        }
    }
}
