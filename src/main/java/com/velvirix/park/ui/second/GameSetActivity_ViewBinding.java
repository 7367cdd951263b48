package com.velvirix.park.ui.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Every clickable view here forwards to onViewClick, which dispatches by view id. Each id wired
 * here needs a matching case there.
 */
public class GameSetActivity_ViewBinding implements Unbinder {
    @UiThread
    public GameSetActivity_ViewBinding(final GameSetActivity target, View source) {
        target.topBar = c.c(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
        View view;
        view = c.b(source, R.id.check_yinxiao, "field 'checkYinxiao' and method 'onViewClick'");
        target.checkYinxiao = c.a(view, R.id.check_yinxiao, "field 'checkYinxiao'", ImageView.class);
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        view = c.b(source, R.id.check_xianzou, "field 'checkXianzou' and method 'onViewClick'");
        target.checkXianzou = c.a(view, R.id.check_xianzou, "field 'checkXianzou'", ImageView.class);
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        target.tvRangzi = c.c(source, R.id.tv_rangzi, "field 'tvRangzi'", TextView.class);
        target.tvStyle = c.c(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        // view_rangzi and view_style only get a listener. The activity keeps no field for either.
        view = c.b(source, R.id.view_rangzi, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        view = c.b(source, R.id.view_style, "method 'onViewClick'");
        view.setOnClickListener(new b() {
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }

    public void unbind() {
    }
}
