/*
 * Assigns HomeFragment's tab bar and pager to its fields, each looked up by id under the root
 * view.
 */
package cat.park.pten.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabSegment'", QMUITabSegment.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mContentViewPager'", ViewPager.class);
  }

  /**
   * Nulls both fields and the target, so the fragment holds no views after unbinding.
   */
  @Override
  public void unbind() {
    target.mTabSegment = null;
    target.mContentViewPager = null;
    target = null;
  }
}
