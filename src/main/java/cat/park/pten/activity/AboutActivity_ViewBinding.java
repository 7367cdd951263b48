/*
 * Looks up AboutActivity's top bar and version text by id in the root view and assigns them. A
 * missing or wrongly typed view throws with the field name in the message. unbind is empty.
 */
package cat.park.pten.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        activity.tvVersion = Utils.findRequiredViewAsType(view, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
