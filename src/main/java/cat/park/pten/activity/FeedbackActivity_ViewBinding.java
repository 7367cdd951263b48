/*
 * Binds FeedbackActivity's top bar, its three text fields, the radio group and the two radio
 * buttons by id, and attaches the submit button's click listener. Each lookup throws, naming the
 * field or method, if the id is absent or the view has the wrong type.
 */
package cat.park.pten.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.editDes = Utils.findRequiredViewAsType(view, R.id.edit_des, "field 'editDes'", EditText.class);
        activity.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        activity.editQq = Utils.findRequiredViewAsType(view, R.id.edit_qq, "field 'editQq'", EditText.class);
        activity.rgAdvice = Utils.findRequiredViewAsType(view, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        activity.rbAdviceCheck = Utils.findRequiredViewAsType(view, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        activity.rbQuestionCheck = Utils.findRequiredViewAsType(view, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        // The submit button itself is not stored. Its debouncing listener drops rapid repeat
        // clicks, so a double tap reaches onViewClick once, with the clicked view passed through.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClick(v);
            }
        });
    }

    /**
     * Empty, so the listener and the field references stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
