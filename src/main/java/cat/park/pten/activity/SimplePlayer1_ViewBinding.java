/*
 * Assigns the views of a SimplePlayer1 layout to that activity's fields. The constructor looks up
 * each id under the given root view and casts it to the field's type, so it must run after the
 * layout is inflated and before any of these fields are read.
 */
package cat.park.pten.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class SimplePlayer1_ViewBinding implements Unbinder {
  public SimplePlayer1_ViewBinding(final SimplePlayer1 target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    // bannerView only needs to be some ViewGroup, but bannerView2 must be a FrameLayout. A missing
    // id or a view of the wrong type makes ButterKnife's lookup throw.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
  }
}
