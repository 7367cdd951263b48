/*
 * Assigns ImgListActivity's top bar, image list and single banner container by id from the root
 * view, throwing with the field name if a view is missing or of the wrong type. bannerView2 is not
 * required here, and unbind does nothing.
 */
package cat.park.pten.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImgListActivity_ViewBinding implements Unbinder {
    public ImgListActivity_ViewBinding(ImgListActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        activity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
