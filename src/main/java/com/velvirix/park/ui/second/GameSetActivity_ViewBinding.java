/*
 * Binds GameSetActivity's views by id and sends four kinds of click to onViewClick. The
 * constructor assigns topBar, the two check ImageViews and the two TextViews. If a required id is
 * missing or has the wrong type, it throws, and the quoted text names the field in the error. The
 * two check images and the rows view_rangzi and view_style each get a listener that passes on the
 * clicked view, so onViewClick tells them apart by id.
 */
package com.velvirix.park.ui.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class GameSetActivity_ViewBinding implements Unbinder {
    @UiThread
    public GameSetActivity_ViewBinding(final GameSetActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        // One local variable is reused for each clickable id, because the two rows are needed only
        // for their listeners and have no field.
        View view;
        view = Utils.findRequiredView(source, R.id.check_yinxiao, "field 'checkYinxiao' and method 'onViewClick'");
        target.checkYinxiao = Utils.castView(view, R.id.check_yinxiao, "field 'checkYinxiao'", ImageView.class);
        // ButterKnife's debouncing listener ignores a click that comes before clicks are
        // re-enabled on the main thread, so a fast double tap flips a toggle only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_xianzou, "field 'checkXianzou' and method 'onViewClick'");
        target.checkXianzou = Utils.castView(view, R.id.check_xianzou, "field 'checkXianzou'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvRangzi = Utils.findRequiredViewAsType(source, R.id.tv_rangzi, "field 'tvRangzi'", TextView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        // view_rangzi and view_style get only a click binding, with no field assigned.
        view = Utils.findRequiredView(source, R.id.view_rangzi, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_style, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    public void unbind() {
    }
}
