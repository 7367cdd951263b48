/*
 * Exercises the name entry screen, the question screen TestActivity and the two fragments that
 * open them, checking each step through toasts, visibility and text. TestActivity takes its
 * question set from the int "type" extra. Checking an answer changes a state in the list that
 * DataUtils.getBrains returns. Clicks may go through ButterKnife's debouncing listener, whose
 * enabled flag is static, so setup forces it on and one test idles the looper between taps.
 */
package com.velvirix.park.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvirix.park.R;
import com.velvirix.park.model.BrainsModel;
import com.velvirix.park.ui.second.JumpActivity;
import com.velvirix.park.ui.second.TestActivity;
import com.velvirix.park.util.DataUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The 9534 and question parks: name entry, the question screen and its stored answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionParkTest {

    /** An earlier test's looper reset can drop the task that re-enables ButterKnife's clicks. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null takes the place of an instance.
        enabled.setBoolean(null, true);
    }

    private static Intent nextStarted() {
        // Returns and removes the next intent the application started, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TestActivity questions(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    private static String text(TestActivity a, int id) {
        // Reads a TextView's current text, used for both the question and the answer views.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(TestActivity a, int id, int times) {
        // Taps are sent one after another without idling the looper in between.
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
    }

    private static int shown(TestActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void jumpNeedsANameThenOpensQuestionsOfType1() {
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        ((EditText) jump.findViewById(R.id.editDes)).setText("  ");
        jump.findViewById(R.id.send).performClick();
        assertEquals("未输入您的名字", ShadowToast.getTextOfLatestToast());
        assertFalse(jump.isFinishing());
        assertNull(nextStarted());

        // Runs the posted task that re-enables debounced clicks after the first tap, so the second
        // tap is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) jump.findViewById(R.id.editDes)).setText("小明");
        jump.findViewById(R.id.send).performClick();
        assertTrue(jump.isFinishing());
        Intent started = nextStarted();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        // Builds TestActivity from the very intent JumpActivity sent, so its extras decide which
        // question shows first.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, started).setup().get();
        assertEquals("500+1=?", text(test, R.id.tvContent));
    }

    @Test
    public void type4ShowsQuestion900AndCheckingStoresItsAnswer() {
        TestActivity test = questions(4);
        // Type 4 begins at question 900.
        assertEquals("900+1=?", text(test, R.id.tvContent));

        tap(test, R.id.btnCheck, 1);
        assertEquals(View.VISIBLE, shown(test, R.id.tvAnswer));
        assertEquals(View.GONE, shown(test, R.id.btnCheck));
        // Checking reveals the answer 901 and hides the check button.
        assertEquals("901", text(test, R.id.tvAnswer));
        List<BrainsModel> brains = DataUtils.getBrains();
        // The stored list holds 1300 questions. Only the checked index 900 moves to state 1, while
        // 901 stays at 0.
        assertEquals(1300, brains.size());
        assertEquals(1, brains.get(900).state);
        assertEquals(0, brains.get(901).state);

        // Moving on hides the answer and shows the check button again.
        tap(test, R.id.imgNextQuestion, 1);
        assertEquals("901+1=?", text(test, R.id.tvContent));
        assertEquals(View.GONE, shown(test, R.id.tvAnswer));
        assertEquals(View.VISIBLE, shown(test, R.id.btnCheck));
    }

    @Test
    public void previousAndNextStopAtTheEnds() {
        TestActivity test = questions(4);
        // At the first question, previous only shows a toast and keeps question 900.
        tap(test, R.id.tvPreQuestion, 1);
        assertEquals("当前是第一题", ShadowToast.getTextOfLatestToast());
        assertEquals("900+1=?", text(test, R.id.tvContent));

        // 99 steps forward from 900 reach 999, the last question of type 4, and one more step only
        // shows a toast.
        tap(test, R.id.imgNextQuestion, 99);
        assertEquals("999+1=?", text(test, R.id.tvContent));
        tap(test, R.id.imgNextQuestion, 1);
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals("999+1=?", text(test, R.id.tvContent));
        tap(test, R.id.tvPreQuestion, 1);
        // Previous still works from the end, going back to 998.
        assertEquals("998+1=?", text(test, R.id.tvContent));
    }

    private static Intent enterFrom(Fragment fragment) {
        // Hosts the fragment, taps its enter button and idles so posted work runs. It then
        // destroys the host before reading what was started.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.requireView().findViewById(R.id.qibEnter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.destroy();
        return nextStarted();
    }

    @Test
    public void enterTapsOpenNameEntryAndQuestionsOfType4() {
        // AskFragment opens name entry, while BrainsFragment opens type 4 questions directly.
        assertEquals(JumpActivity.class.getName(), enterFrom(new AskFragment()).getComponent().getClassName());
        Intent brains = enterFrom(new BrainsFragment());
        assertEquals(TestActivity.class.getName(), brains.getComponent().getClassName());
        assertEquals(4, brains.getIntExtra("type", 0));
    }
}
