package jaldanix.com.uxnmbrwvo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;

/**
 * Binds the four icon fields, in order, to id_game_3 through id_game_6. Each lookup throws if the
 * view is missing or has another type.
 */
public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.id_home_1 = Utils.findRequiredViewAsType(source, R.id.id_game_3, "field 'id_home_1'", ImageView.class);
    target.ic_home_2 = Utils.findRequiredViewAsType(source, R.id.id_game_4, "field 'ic_home_2'", ImageView.class);
    target.ic_home_3 = Utils.findRequiredViewAsType(source, R.id.id_game_5, "field 'ic_home_3'", ImageView.class);
    target.ic_home_4 = Utils.findRequiredViewAsType(source, R.id.id_game_6, "field 'ic_home_4'", ImageView.class);
  }

  /**
   * Clears the fields, so a fragment that outlives its view lets the old views go.
   */
  @Override
  public void unbind() {

    target.flFeed = null;
    target.id_home_1 = null;
    target.ic_home_2 = null;
    target.ic_home_3 = null;
    target.ic_home_4 = null;
    target = null;
  }
}
