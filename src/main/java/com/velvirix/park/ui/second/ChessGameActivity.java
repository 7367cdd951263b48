/*
 * Runs a two-player game screen around a ChessBoardView. initViews wires the top bar, the board's
 * move callback and the restart button, and restart then builds a new ChessRules from the stored
 * settings. After each move the screen beeps if sound is on and refreshes the status line. The
 * status line names the side to move, or the winner once that side has no legal move, when a
 * dialog also offers a new game.
 */
package com.velvirix.park.ui.second;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.widget.TextView;

import com.velvirix.park.R;
import com.velvirix.park.base.BaseActivity;
import com.velvirix.park.util.PreferenceStore;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Chinese chess for two players on one device. GameSetActivity's settings are read at each
 * (re)start: sound, 先走 (on: black moves first, off: red), 让子 and the piece style.
 */
public class ChessGameActivity extends BaseActivity {
    private QMUITopBarLayout topBar;
    private ChessBoardView board;
    private TextView status;
    private ToneGenerator tone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chess_game;
    }

    @Override
    protected void initViews() {
        topBar = findViewById(R.id.top_bar);
        topBar.setTitle("中国象棋");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("设置", R.id.chess_settings).setOnClickListener(v -> GameSetActivity.start(this));
        board = findViewById(R.id.chess_board);
        status = findViewById(R.id.tv_status);
        board.onMove = this::afterMove;
        findViewById(R.id.btn_restart).setOnClickListener(v -> restart());
        restart();
    }

    /** Reads the settings with the keys and parsing of GameSetActivity.loadSettings. */
    private void restart() {
        SharedPreferences prefs = PreferenceStore.INSTANCE.preferences();
        boolean sound = prefs.getBoolean(getString(R.string.key_sound_enabled), true);
        // given indexes ChessRules' list of back-row pieces to remove. For example, 2 empties
        // columns 1 and 7 of the first mover's back row, which hold its two horses.
        int given = Integer.parseInt(prefs.getString(getString(R.string.key_rangzi), "0"));
        boolean blackFirst = prefs.getBoolean(getString(R.string.xianzou_enabled), false);
        board.style = Integer.parseInt(prefs.getString(getString(R.string.style_array), "0"));
        int mode = Integer.parseInt(prefs.getString(getString(R.string.mode_array), "0"));
        // mode only picks the subtitle, and the stored value must be a valid index into
        // mode_array.
        topBar.setSubTitle(getResources().getStringArray(R.array.mode_array)[mode]);
        // The old generator is released before a new one replaces it, so repeated restarts do not
        // keep one each time.
        if (tone != null) {
            tone.release();
        }
        tone = sound ? new ToneGenerator(AudioManager.STREAM_MUSIC, 80) : null;
        // ChessRules.start takes whether red moves first, so blackFirst is passed inverted.
        board.game = ChessRules.start(!blackFirst, given);
        board.selected = -1;
        board.invalidate();
        showStatus();
    }

    private void afterMove() {
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
        }
        showStatus();
    }

    /** Names the side to move, or the winner once the side to move has no legal move. */
    private void showStatus() {
        ChessRules game = board.game;
        String side = game.redToMove ? "红方" : "黑方";
        // hasMoves tries every pair of squares. A side with no legal move at all loses, whether or
        // not it is in check.
        if (game.hasMoves()) {
            status.setText((game.inCheck(game.redToMove) ? "将军！" : "") + "轮到" + side + "走棋");
            return;
        }
        String winner = game.redToMove ? "黑方" : "红方";
        status.setText("对局结束：" + winner + "胜");
        new QMUIDialog.MessageDialogBuilder(this).setTitle("对局结束")
                .setMessage(side + "无棋可走，" + winner + "胜！")
                .addAction("重新开始", (dialog, index) -> {
                    // The dialog is closed before restart so the new game is not left behind it.
                    dialog.dismiss();
                    restart();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tone != null) {
            tone.release();
        }
    }
}
