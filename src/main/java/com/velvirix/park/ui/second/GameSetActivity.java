/*
 * Settings screen that shows four game options and writes each change straight to PreferenceStore.
 * initViews sets the title and back button, then loadSettings reads the stored values into the
 * four fields and draws the check images and labels from them. Each click either flips one of the
 * two booleans or opens a single-choice dialog. Every handler changes the field first, then
 * redraws its view, then saves, so the field, the view and the stored value stay in step. Indices
 * are stored as strings and read back with Integer.parseInt.
 */
package com.velvirix.park.ui.second;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvirix.park.R;
import com.velvirix.park.base.BaseActivity;
import com.velvirix.park.util.PreferenceStore;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class GameSetActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.check_yinxiao)
    ImageView checkYinxiao;
    @BindView(R.id.check_xianzou)
    ImageView checkXianzou;

    @BindView(R.id.tv_rangzi)
    TextView tvRangzi;
    @BindView(R.id.tv_style)
    TextView tvStyle;

    private boolean soundEnabled; 
    /**
     * Position in rangzi_array, stored as a string under key_rangzi; it is also the row that
     * starts checked when the dialog opens.
     */
    private int rangziIndex;
    private boolean xianzouEnabled; 
    /**
     * Position in style_array; the text of the string resource style_array is used as its
     * preference key.
     */
    private int styleIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gameset;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        loadSettings();
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.check_yinxiao, R.id.check_xianzou, R.id.view_rangzi, R.id.view_style})
    void onViewClick(View view) {
        // The toggles save on every tap. The two rows save nothing here; their value is saved only
        // when a row is picked, in onRangziSelected or onStyleSelected.
        switch (view.getId()) {
            case R.id.check_yinxiao:
                soundEnabled = !soundEnabled;
                updateSoundCheck();
                PreferenceStore.INSTANCE.putBoolean(getString(R.string.key_sound_enabled), soundEnabled);
                break;

            case R.id.check_xianzou:
                xianzouEnabled = !xianzouEnabled;
                updateXianzouCheck();
                PreferenceStore.INSTANCE.putBoolean(getString(R.string.xianzou_enabled), xianzouEnabled);
                break;

            case R.id.view_rangzi:
                showRangziDialog();
                break;

            case R.id.view_style:
                showStyleDialog();
                break;
        }
    }

    private void loadSettings() {
        PreferenceStore store = PreferenceStore.INSTANCE;
        soundEnabled = store.preferences().getBoolean(getString(R.string.key_sound_enabled), true);
        // With no stored value the default "0" selects the first array entry. A stored value that
        // isn't a decimal integer makes parseInt throw NumberFormatException, and loading stops
        // there.
        rangziIndex = Integer.parseInt(store.preferences().getString(getString(R.string.key_rangzi), "0"));
        // xianzou defaults to off, while sound defaults to on.
        xianzouEnabled = store.preferences().getBoolean(getString(R.string.xianzou_enabled), false);
        styleIndex = Integer.parseInt(store.preferences().getString(getString(R.string.style_array), "0"));
        // The stored mode is parsed but not used on this screen
        Integer.parseInt(store.preferences().getString(getString(R.string.mode_array), "0"));

        // The views are drawn only after all fields are read, so each update method sees the
        // loaded value.
        updateSoundCheck();
        updateXianzouCheck();
        updateRangziText();
        updateStyleText();
    }

    private void updateSoundCheck() {
        // Both toggles use the same pair of images: selected for on, select for off.
        checkYinxiao.setBackgroundResource(soundEnabled ? R.mipmap.selected : R.mipmap.select);
    }

    private void updateXianzouCheck() {
        checkXianzou.setBackgroundResource(xianzouEnabled ? R.mipmap.selected : R.mipmap.select);
    }

    private void showRangziDialog() {
        // The dialog opens with the current index checked, and tapping a row calls
        // onRangziSelected with that row's position.
        new QMUIDialog.CheckableDialogBuilder(context)
                .setTitle("先走让子")
                .setCheckedIndex(rangziIndex)
                .addItems(getResources().getStringArray(R.array.rangzi_array), this::onRangziSelected)
                .show();
    }

    private void onRangziSelected(DialogInterface dialog, int which) {
        // which is the 0-based row. For example, picking row 2 stores the string "2" and labels
        // the text with rangzi_array[2].
        rangziIndex = which;
        updateRangziText();
        PreferenceStore.INSTANCE.putString(getString(R.string.key_rangzi), String.valueOf(rangziIndex));
        dialog.dismiss();
    }

    /**
     * rangziIndex must be a valid index into rangzi_array.
     */
    private void updateRangziText() {
        tvRangzi.setText("先走一方让子(重开局生效)：" + getResources().getStringArray(R.array.rangzi_array)[rangziIndex]);
    }

    private void showStyleDialog() {
        new QMUIDialog.CheckableDialogBuilder(context)
                .setTitle("棋子样式")
                .setCheckedIndex(styleIndex)
                .addItems(getResources().getStringArray(R.array.style_array), this::onStyleSelected)
                .show();
    }

    private void onStyleSelected(DialogInterface dialog, int which) {
        styleIndex = which;
        updateStyleText();
        // Uses the same key as loadSettings: the text of the style_array string resource.
        PreferenceStore.INSTANCE.putString(getString(R.string.style_array), String.valueOf(styleIndex));
        dialog.dismiss();
    }

    private void updateStyleText() {
        // Reads the array again on every call; a styleIndex outside the array throws
        // ArrayIndexOutOfBoundsException.
        tvStyle.setText("棋子在棋盘中的样式：" + getResources().getStringArray(R.array.style_array)[styleIndex]);
    }

    public static void start(Context context) {
        // No extras are passed, because the screen reads everything from PreferenceStore.
        Intent intent = new Intent(context, GameSetActivity.class);
        context.startActivity(intent);
    }
}
