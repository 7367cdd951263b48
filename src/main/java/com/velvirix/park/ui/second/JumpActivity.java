/*
 * Name-entry step: the send button checks that something was typed and then opens the question
 * screen.
 */
package com.velvirix.park.ui.second;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Name-entry screen that leads into the question screen (TestActivity).
 */
public class JumpActivity extends AdActivity {
    @BindView(R.id.editDes)
    EditText editDes;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jump;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.send)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                // Spaces at either end are trimmed, so input made only of spaces counts as empty
                // and shows the toast.
                String name = editDes.getText().toString().trim();
                if (!name.isEmpty()) {
                    // Only whether a name was typed decides the path. The question screen always
                    // opens with type 1, which selects list items 500 to 599.
                    TestActivity.Companion.start(context, 1);
                    // Finishing here means Back from TestActivity does not return to this screen.
                    finish();
                } else {
                    Toast.makeText(activity, "未输入您的名字", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
