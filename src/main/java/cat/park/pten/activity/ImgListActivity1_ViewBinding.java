/*
 * Assigns ImgListActivity1's top bar, image list and two banner containers by id from the root
 * view. Any id missing from the layout, or bound to an unexpected view type, throws with the field
 * name in the message. Unlike ImgListActivity's binding, this one requires bannerView2. unbind is
 * empty.
 */
package cat.park.pten.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImgListActivity1_ViewBinding implements Unbinder {
    public ImgListActivity1_ViewBinding(ImgListActivity1 activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        activity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
