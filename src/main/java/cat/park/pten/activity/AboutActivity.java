/*
 * Shows a simple about screen with a title, a back button that finishes the activity, and a fixed
 * version text.
 */
package cat.park.pten.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvirix.park.R;
import com.velvirix.park.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // The version text is a fixed string and is not read from the package info.
        tvVersion.setText("V1.1");
    }

    private void onBackClick(View view) {
        finish();
    }
}
