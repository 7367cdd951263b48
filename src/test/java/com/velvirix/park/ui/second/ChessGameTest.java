/*
 * Drives the chess screens under Robolectric the way a user would: taps on the board view, clicks
 * on settings rows, picks from dialog menus and the enter button of ChessFragment. click and pick
 * idle the main looper so posted work has run before the assertions. Results are read back from
 * the board's game state, the status text, played tones, stored preferences and started intents.
 */
package com.velvirix.park.ui.second;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.velvirix.park.R;
import com.velvirix.park.ui.ChessFragment;
import com.velvirix.park.util.PreferenceStore;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ChessGameTest {

    /**
     * Each pair in rc is a row then a column, and the event lands on that cell's centre. The board
     * is taken as 9 cells wide with square cells. With a width of 900, s is 100 and the pair (9,
     * 0) becomes x = 50, y = 950. Only ACTION_UP events are sent, so the test relies on the board
     * acting on the up event alone.
     */
    private static void tap(View board, int... rc) {
        float s = board.getWidth() / 9f;
        for (int i = 0; i < rc.length; i += 2) {
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (rc[i + 1] + .5f) * s, (rc[i] + .5f) * s, 0));
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the dialog's views depth-first for a TextView showing text. On a match it climbs to
     * the enclosing QMUIDialogMenuItemView, the view that takes the menu click, and clicks it. The
     * search does not stop after a match, so every item with that text is clicked.
     */
    private static void pick(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v instanceof QMUIDialogMenuItemView)) {
                v = (View) v.getParent();
            }
            click(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pick(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    @Test
    public void movesAreCheckedAndTurnsAlternateUntilMate() {
        ChessGameActivity a = Robolectric.setupActivity(ChessGameActivity.class);
        ChessBoardView board = a.findViewById(R.id.chess_board);
        // Squares are row * 9 + column. The rook's move from (9, 0) to (5, 0) is refused because
        // its path crosses its own soldier on (6, 0). The cannon then goes from square 64 to 67.
        // The red king's step is refused because the turn has passed to black.
        tap(board, 9, 0, 5, 0, 7, 1, 7, 4, 9, 4, 8, 4);
        char[] b = board.game.board;
        assertEquals("R.C.K", "" + b[81] + b[64] + b[67] + b[76] + b[85]);
        assertEquals("轮到黑方走棋", text(a, R.id.tv_status));
        tap(board, 0, 1, 2, 2);
        assertEquals('n', b[20]);
        assertEquals("轮到红方走棋", text(a, R.id.tv_status));
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());

        // Black's king is on square 4, red rooks are on 9 and 26, and red's king is on 84, with
        // red to move. Moving the rook from 26 to 8 gives check along row 0 while the rook on row
        // 1 covers the king's step down, so black has no reply.
        board.game = new ChessRules("....k....R........" + "........R" + ".".repeat(54) + "...K.....", true);
        tap(board, 2, 8, 0, 8);
        assertEquals("对局结束：红方胜", text(a, R.id.tv_status));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.btn_restart).performClick();
        assertEquals(ChessRules.START, new String(board.game.board));
    }

    @Test
    public void settingsAreStoredAndUsedAtNextStart() throws Exception {
        // A click another test left unidled keeps ButterKnife's static debounce flag off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        GameSetActivity set = Robolectric.setupActivity(GameSetActivity.class);
        click(set.findViewById(R.id.check_yinxiao));
        click(set.findViewById(R.id.check_xianzou));
        click(set.findViewById(R.id.view_rangzi));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "让双马");
        click(set.findViewById(R.id.view_style));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "圆形彩色");
        SharedPreferences p = PreferenceStore.INSTANCE.preferences();
        assertEquals("false true 2 1", p.getBoolean("key_sound_enabled", true) + " " + p.getBoolean("xianzou_enabled", false)
                + " " + p.getString("key_rangzi", null) + " " + p.getString("style_array", null));
        GameSetActivity again = Robolectric.setupActivity(GameSetActivity.class);
        assertTrue(text(again, R.id.tv_rangzi).endsWith("：让双马") && text(again, R.id.tv_style).endsWith("：圆形彩色"));
        assertEquals(R.mipmap.select, shadowOf(again.findViewById(R.id.check_yinxiao).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.selected, shadowOf(again.findViewById(R.id.check_xianzou).getBackground()).getCreatedFromResId());

        ChessGameActivity a = Robolectric.setupActivity(ChessGameActivity.class);
        ChessBoardView board = a.findViewById(R.id.chess_board);
        // The stored choices show at start: black's back row has no horses, black is to move and
        // style 1 is used.
        assertEquals("r.bakab.r", new String(board.game.board, 0, 9));
        assertEquals("轮到黑方走棋", text(a, R.id.tv_status));
        assertEquals(1, board.style);
        tap(board, 0, 0, 0, 1);
        assertEquals('r', board.game.board[1]);
        // No tone is recorded because sound was switched off in settings.
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
    }

    @Test
    public void enterTapOpensGame() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        ChessFragment fragment = new ChessFragment();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        click(fragment.requireView().findViewById(R.id.qibEnter));
        assertEquals(ChessGameActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        c.destroy();
    }
}
