/*
 * Assigns Tab2Fragment's five view fields from the inflated view, and on unbind nulls them and
 * then the target reference. Click handling lives in Tab2Fragment itself.
 */
package jaldanix.com.uxnmbrwvo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  /**
   * A lookup fails with an exception naming the quoted field when an id is missing or has another
   * view type, so fragment_tab2 must contain fl_feed and id_game_3 to id_game_6.
   */
  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.id_game_3 = Utils.findRequiredViewAsType(source, R.id.id_game_3, "field 'id_game_3'", ImageView.class);
    target.id_game_4 = Utils.findRequiredViewAsType(source, R.id.id_game_4, "field 'id_game_4'", ImageView.class);
    target.id_game_5 = Utils.findRequiredViewAsType(source, R.id.id_game_5, "field 'id_game_5'", ImageView.class);
    target.id_game_6 = Utils.findRequiredViewAsType(source, R.id.id_game_6, "field 'id_game_6'", ImageView.class);
  }

  /**
   * Clears the fields, so a fragment that outlives its view lets the old views go.
   */
  @Override
  public void unbind() {

    target.flFeed = null;
    target.id_game_3 = null;
    target.id_game_4 = null;
    target.id_game_5 = null;
    target.id_game_6 = null;
    target = null;
  }
}
