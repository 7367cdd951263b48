/*
 * Binds JumpActivity's top bar and text field, and sends clicks on the send view to onViewClick.
 * It uses a debouncing listener, so a quick double tap does not start the question screen twice. A
 * missing view, or one of the wrong type, throws with the quoted description.
 */
package com.velvirix.park.ui.second;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class JumpActivity_ViewBinding implements Unbinder {
    @UiThread
    public JumpActivity_ViewBinding(final JumpActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, R.id.editDes, "field 'editDes'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.send, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    public void unbind() {
    }
}
