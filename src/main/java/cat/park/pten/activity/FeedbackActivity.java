/*
 * Collects a description, a QQ number and a phone number, plus a choice between advice and
 * question. On submit it shows a toast and closes the screen, unless all three text fields are
 * blank. The radio choice is not read on the submit path.
 */
package cat.park.pten.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_qq)
    EditText editQq;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // Each change re-checks the button whose id was reported, keeping the bound buttons in
        // line with the group's selection.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;

                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;

                }
            }
        });
    }

    /**
     * Only btnSubmit is wired to this method, so the id check below always matches.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {

        if (view.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String qq = editQq.getText().toString();
            String phone = editPhone.getText().toString();


            // The screen stays open only when all three fields are blank after trimming; text in
            // any one field counts as content. Example: des "  ", qq "", phone "123" goes to the
            // success branch.
            if (des.trim().isEmpty() && qq.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();

            } else {
                // The entered text is used only for the blank check before the activity finishes.
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }


        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
