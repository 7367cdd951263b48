/*
 * Robolectric checks of the feedback and about screens. Feedback refuses input that is only
 * whitespace and accepts the form once one field has real text. About shows its fixed title and
 * version and closes on back. Each test builds its activity with setup() and reads the outcome
 * from the latest toast and from isFinishing().
 */
package cat.park.pten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.velvirix.park.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndAboutTest {

    @Test
    public void feedbackNeedsOneNonBlankField() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_des)).setText("   ");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Runs what the first click posted before the second attempt, so the later toast text
        // belongs to the second click.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edit_qq)).setText("12345");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Lets the finish, and anything posted with it, run before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTitleAndVersionAndBackCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
        assertEquals("关于我们", topBar.getTitleView().getText().toString());
        assertEquals("V1.1", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
