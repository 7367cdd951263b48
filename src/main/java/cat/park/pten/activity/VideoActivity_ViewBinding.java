/*
 * Assigns the top bar, list and banner container of a VideoActivity layout to its fields, each
 * looked up by id under the root view and cast to the field's type.
 */
package cat.park.pten.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VideoActivity_ViewBinding implements Unbinder {
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Empty, so the bound views stay referenced by the activity after unbinding.
   */
  @Override
  public void unbind() {
  }
}
