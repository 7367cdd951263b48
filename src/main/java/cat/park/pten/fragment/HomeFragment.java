/*
 * Shows two wallpaper pages under a scrollable tab bar. The page fragments are created once and
 * kept in a list, and each initView gives that same list to a new pager adapter. The tab bar is
 * then built with one tab per title and linked to the pager. Tab order and page order match only
 * because both follow the same index order.
 */
package cat.park.pten.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velvirix.park.R;
import com.velvirix.park.base.BaseFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tab)
    QMUITabSegment mTabSegment;
    @BindView(R.id.viewPager)
    ViewPager mContentViewPager;

    /**
     * Filled once in initView. Later initView calls, made each time the view is rebuilt, keep it.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_home_ui;
    }

    @Override
    protected void initView() {
        String[] titles = {"动态壁纸", "静态壁纸"};
        // The same two instances go to every new adapter, so the pages keep their fragment objects
        // across view rebuilds.
        if (fragments.isEmpty()) {
            fragments.add(new HomePageFragment1());
            fragments.add(new HomePageFragment2());
        }
        // The child fragment manager makes the pages nested fragments of this one, tied to its
        // lifecycle.
        mContentViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        // false selects the first page with no scroll animation.
        mContentViewPager.setCurrentItem(0, false);

        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT_BOLD);
        // Normal and selected colours are both white, so only the text size marks the selected
        // tab.
        builder.setColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
        // The builder is reused. Each pass changes only the text and size, so every tab keeps the
        // bold typeface and colours set above.
        for (int i = 0; i < titles.length; i++) {
            builder.setText(titles[i]);
            // 18sp normal and 25sp selected, converted to pixels for the current display.
            builder.setTextSize(QMUIDisplayHelper.sp2px(getActivity(), 18), QMUIDisplayHelper.sp2px(getActivity(), 25));
            mTabSegment.addTab(builder.build(getActivity()));
        }
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        // false tells the tab bar not to build tabs from adapter titles, so it keeps the two built
        // above; this adapter defines no page titles.
        mTabSegment.setupWithViewPager(mContentViewPager, false);

    }

    /*ViewPager适配器*/
    private class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds a reference to the caller's list, not a copy, so the page count follows that list.
         */
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its manager has no fragment for the
            // position yet, and returns the existing instance from the list.
            return this.fragments.get(position);
        }
    }
}
