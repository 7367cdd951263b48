/*
 * Entry screen that shows a first-run privacy dialog and then hands off to LauncherActivity. The
 * launch happens either from the dialog's agree callback or at once when no dialog is shown;
 * refusal only closes this screen.
 */
package cat.park.pten.activity;

import android.content.Intent;

import com.velvirix.park.R;
import com.velvirix.park.base.BaseActivity;

import jaldanix.com.uxnmbrwvo.activity.LauncherActivity;
import jaldanix.com.uxnmbrwvo.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // The returned flag says whether the dialog was shown. When it was, navigation waits for
        // one of the listener callbacks below.
        boolean shown = PrivacyDialog.showIfFirstTime(this, new PrivacyDialog.Listener() {
            @Override
            public void onAgreed() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                // Finishing after the launch keeps this screen out of the back stack, so Back from
                // the launcher does not return here.
                finish();
            }

            @Override
            public void onRefused() {
                finish();
            }
        });
        // When no dialog was shown, this branch does the same launch and finish that onAgreed
        // would do.
        if (!shown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
