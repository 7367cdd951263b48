/*
 * Binds the top bar and the ProgressWebView for IcpActivity by id, with a type check on each. A
 * missing or wrongly typed view throws during binding, and unbind clears nothing.
 */
package jaldanix.com.uxnmbrwvo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jaldanix.com.uxnmbrwvo.view.ProgressWebView;

public class IcpActivity_ViewBinding implements Unbinder {

    public IcpActivity_ViewBinding(IcpActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {

    }
}
