/*
 * Binds HomeFragment's five view fields from the inflated layout and clears them again on unbind.
 * No click listeners are set here, since the fragment attaches its own in initView.
 */
package jaldanix.com.uxnmbrwvo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup fails with an exception if the id is absent from source or the view has another
   * type, so fragment_home_ui must hold all five views. The quoted strings name the field in that
   * message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.id_home_4 = Utils.findRequiredViewAsType(source, R.id.id_home_4, "field 'id_home_4'", ImageView.class);
    target.id_home_5 = Utils.findRequiredViewAsType(source, R.id.id_home_5, "field 'id_home_5'", ImageView.class);
    target.id_home_6 = Utils.findRequiredViewAsType(source, R.id.id_home_6, "field 'id_home_6'", ImageView.class);
    target.id_home_7 = Utils.findRequiredViewAsType(source, R.id.id_home_7, "field 'id_home_7'", ImageView.class);
  }

  /**
   * Clears the fields, so a fragment that outlives its view lets the old views go.
   */
  @Override
  public void unbind() {

    target.flFeed = null;
    target.id_home_4 = null;
    target.id_home_5 = null;
    target.id_home_6 = null;
    target.id_home_7 = null;
    target = null;
  }
}
