/*
 * Hosts the app's main screen: a six-page pager driven by a bottom tab bar, a background image
 * behind the tabs, and a banner ad container. initViews builds the tabs first, then the pages,
 * then starts ads, then loads the tab background. Tabs and pages are matched by index, so the Nth
 * tab added in initTabs selects the Nth fragment added in initPages. Ad display goes through the
 * throttled helpers inherited from AdActivity, which share static timing state with every other
 * AdActivity subclass.
 */
package com.velvirix.park;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.ad.AdConfig;
import com.velvirix.park.ad.AdHelper;
import com.velvirix.park.base.BaseFragment;
import jaldanix.com.uxnmbrwvo.fragment.MineFragment;
import com.velvirix.park.ui.ArticleFrament;
import com.velvirix.park.ui.AskFragment;
import com.velvirix.park.ui.BrainsFragment;
import com.velvirix.park.ui.ChessFragment;
import com.velvirix.park.ui.Page1Fragment;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.tabBg)
    ImageView tabBg;

    /**
     * The six page fragments in tab order. The same list object is handed to MainPagerAdapter,
     * which reads it directly.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Runs first in initViews, before the tabs and pages are built.
        overridePendingTransition(R.anim.activity_translationx_ltor,R.anim.activity_translationx_rtol);
        // initTabs must run before initPages, because setupWithViewPager is called with false and
        // keeps the tabs already added instead of building tabs from adapter titles.
        initTabs();
        initPages();
        initAd();
        // Loads the tab bar background from a bundled resource through Glide, after the pager and
        // ads are set up.
        Glide.with(this).load(R.mipmap.bg_main_tab).into(tabBg);
    }

    /**
     * Does nothing when ads are globally closed. Only ad mode 2 preloads, and the adapter is given
     * this activity before preloading.
     */
    private void initAd() {
        if(!AdConfig.closeAd){
            if(AdConfig.adMode == 2){
                AdHelper adHelper = AdHelper.getInstance();
                adHelper.setActivity(this);
                // Only ad type 2 preloads. The banner below is shown for every type (but type 5
                // while restricted), subject to the hourly window.
                adHelper.preload(false);
            }
            // Throttled by the static lastAdShowTime: if any AdActivity showed ads less than
            // adIntervalMillis ago, this returns without loading either the dialog ad or the
            // banner.
            showBannerAdThrottled(bannerView);
        }
    }

    private void initPages() {
        fragments = new ArrayList<>();
        fragments.add(new Page1Fragment());
        fragments.add(new ArticleFrament());
        fragments.add(new AskFragment());
        fragments.add(new BrainsFragment());
        fragments.add(new ChessFragment());
        fragments.add(new MineFragment());
        // The adapter reads pages from the list by position, so getCount is 6 and position 0 is
        // Page1Fragment, matching tab1.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(),fragments);
        pager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tab bar.
        pager.setSwipeable(false);
        // With false, the tab segment binds to the pager for selection but keeps the six tabs
        // built in initTabs rather than replacing them.
        tabs.setupWithViewPager(pager,false);
    }

    private void initTabs() {
        // One builder is reused for all six tabs. Each build takes a snapshot of its current
        // settings, so the font, scale and text size set first carry into every tab, while icons
        // and text are reset before each build.
        QMUITabBuilder tabBuilder = tabs.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this,13),QMUIDisplayHelper.sp2px(this,13));
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_main_tab_home_unselect));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,  R.mipmap.ic_main_tab_home_select));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab1 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_main_tab_fenlei_unselect));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,  R.mipmap.ic_main_tab_fenlei_select));
        tabBuilder.setText("分类");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_main_tab_921_unselect));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,  R.mipmap.ic_main_tab_921_select));
        tabBuilder.setText("9534乐园");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_main_tab_dati_unselect));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,  R.mipmap.ic_main_tab_dati_select));
        tabBuilder.setText("答题乐园");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_main_tab_921_unselect));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,  R.mipmap.ic_main_tab_921_select));
        tabBuilder.setText("象棋乐园");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab5 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_main_tab_mine_unselect));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,  R.mipmap.ic_main_tab_mine_select));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab6 = tabBuilder.build(this);


        // The order of addTab calls fixes the tab indices, which must follow the fragment order in
        // initPages.
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        tabs.addTab(tab4);
        tabs.addTab(tab5);
        tabs.addTab(tab6);
        // Refreshes the segment so the added tabs are laid out and drawn.
        tabs.notifyDataChanged();
    }

    /**
     * Serves prebuilt fragment instances rather than creating a new one per position.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter{
        private List<BaseFragment> fragments;
        /**
         * Keeps a reference to the caller's list; it does not copy it.
         */
        public MainPagerAdapter( @NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments=fragments;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Returns the instance already held in the list, so each position always maps to the
            // same fragment object.
            return fragments.get(position);
        }
    }
}
