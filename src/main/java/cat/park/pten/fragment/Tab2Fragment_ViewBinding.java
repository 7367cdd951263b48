/*
 * Fills Tab2Fragment's four view fields from the layout without adding any listeners, because
 * Tab2Fragment sets its own click listeners in initView. unbind nulls each field and then the
 * target.
 */
package cat.park.pten.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Fragment_ViewBinding implements Unbinder {
  private Tab2Fragment target;

  public Tab2Fragment_ViewBinding(Tab2Fragment target, View source) {
    this.target = target;
    // Each lookup throws with the quoted field name if its id is missing or the view has the wrong
    // type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", QMUIAlphaTextView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing these fields drops the fragment's references to the views.
    target.list = null;
    target.more = null;
    target.list2 = null;
    target.topBar = null;
    target = null;
  }
}
