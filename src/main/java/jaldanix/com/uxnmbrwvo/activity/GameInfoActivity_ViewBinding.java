/*
 * Binds the two views GameInfoActivity needs by looking each one up by id in the source view and
 * casting it to the field's type. A missing view or a wrong type makes the lookup throw. unbind
 * leaves both fields set.
 */
package jaldanix.com.uxnmbrwvo.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GameInfoActivity_ViewBinding implements Unbinder {

    public GameInfoActivity_ViewBinding(GameInfoActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {

    }
}
