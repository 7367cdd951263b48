/*
 * Binds MainActivity's four view fields to views found by ID in the given root view. Each lookup
 * fails with an exception if the view is missing or has the wrong type, and the quoted field name
 * is used in that error message. unbind leaves the fields as they are.
 */
package com.velvirix.park;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.pager = Utils.findRequiredViewAsType(source,R.id.pager, "field \'pager\'", QMUIViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source,R.id.tabs, "field \'tabs\'", QMUITabSegment.class);
    target.bannerView = Utils.findRequiredViewAsType(source,R.id.bannerView, "field \'bannerView\'", FrameLayout.class);
    target.tabBg = Utils.findRequiredViewAsType(source, R.id.tabBg, "field \'tabBg\'", ImageView.class);
  }

  /**
   * Nothing is released or nulled here, so the activity keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
