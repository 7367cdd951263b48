package cat.park.pten.activity;

import android.content.Intent;

import cat.park.pten.common.BaseSimpleActivity;
import cat.park.pten.view.DialogHelper;

import com.velvirix.park.R;

/**
 * Entry screen. Every path finishes it, so it never stays on the back stack.
 */
public class StartActivity extends BaseSimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // A false return means no dialog was shown and no callback will fire, so the branch below
        // must do the launch.
        boolean shown = DialogHelper.showPolicyDialog(this, new DialogHelper.DialogCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                // Declining closes the app without opening LauncherActivity.
                finish();
            }
        });
        if (!shown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
