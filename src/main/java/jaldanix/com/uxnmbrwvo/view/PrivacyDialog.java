/*
 * Shows an agreement dialog until the user agrees: showIfFirstTime checks the "first" flag in the
 * LuckyPrivacy preferences and shows the dialog while it is still true. onCreate inflates
 * dialog_privacy, blocks cancelling by back press or outside tap, fills the message with two
 * tappable titles that open PrivacyActivity, and wires the two image buttons. Agreeing stores
 * first=false and calls onAgreed, while refusing only calls onRefused, so the dialog comes back on
 * the next check.
 */
package jaldanix.com.uxnmbrwvo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvirix.park.R;

import jaldanix.com.uxnmbrwvo.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    private ImageView noButton;
    private ImageView yesButton;
    private TextView messageView;


    /**
     * Receives the user's choice: one callback runs per button press, just before dismiss().
     */
    public interface Listener {
        void onRefused();
        void onAgreed();
    }

    public Listener listener;

    public PrivacyDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    private void bindClickListeners() {
        yesButton.setOnClickListener(this:: onAgreeClicked);
        noButton.setOnClickListener(this:: onRefuseClicked);
    }

    private void initViews() {
        noButton = findViewById(R.id.no);
        yesButton = findViewById(R.id.yes);
        messageView = findViewById(R.id.message);


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("请您先阅读并了解《用户协议》和《隐私政策》我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");

        //协议开始的位置
        int userAgreementOffsetStart = 9;
        //协议结束的位置
        int userAgreementOffsetEnd = userAgreementOffsetStart +4 ;
        // Offsets index UTF-16 chars of the text above: 9 to 13 covers the four characters inside
        // the first 《》, and skipping 》和《 (3 chars) gives 16 to 20 for the second title. Editing
        // the text means recounting.
        int privacyPolicyOffsetStart = userAgreementOffsetEnd+3;
        int privacyPolicyOffsetEnd = privacyPolicyOffsetStart+4;

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 1);
            }


        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };

        spannableStringBuilder.setSpan(userAgreementSpan, userAgreementOffsetStart, userAgreementOffsetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, privacyPolicyOffsetStart, privacyPolicyOffsetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageView.setText(spannableStringBuilder);


        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7A46FF"));
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#7A46FF")), userAgreementOffsetStart, userAgreementOffsetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, privacyPolicyOffsetStart, privacyPolicyOffsetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpans.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableStringBuilder);

    }


    private void onAgreeClicked(View v) {
        // Writing first=false is what makes showIfFirstTime return false from now on; apply()
        // saves in the background.
        getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
        listener.onAgreed();
        dismiss();
    }

    private void onRefuseClicked(View v) {
        // Nothing is stored, so the next showIfFirstTime call shows the dialog again.
        listener.onRefused();
        dismiss();
    }


    private void setupPolicyText() {
        SpannableStringBuilder s = new SpannableStringBuilder();
        s.append("  请你务必审慎阅读、充分理解”服务协议“和”隐私政策“各条款，包括但不限于：为了更好的想你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                "  你可阅读完整的《用户协议》和《隐私政策》理解详细信息。如果你同意，请点击下面的按钮开始接受我们的服务");

        // Uses the same scheme as initViews on this longer text: index 94 is the first character
        // after 《 on the second line, so 94 to 98 is the user-agreement title. Adding 3 skips 》和《
        // to give 101 to 105 for the privacy title.
        int start = 94;     //协议开始的位置
        int end = start + 4;  //协议结束的位置
        // 协议二
        int start2 = end + 3;
        int end2 = start2 + 4;
        //设置点击响应
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);    //去除超链接的下划线
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(getContext(), 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#FD7B7F"));
                ds.setUnderlineText(false);    //去除超链接的下划线
                ds.clearShadowLayer();
            }
        };
        s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   //起始设置点击响应事件及字颜色
        s.setSpan(clickableSpan1, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   //起始设置点击响应事件及字颜色

        //设置点击响应后，需要设置这两个方法，不然点击事件不生效
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(s);
    }


    /**
     * Returns whether the dialog was shown; a missing key counts as the first time.
     */
    public static boolean showIfFirstTime(Context context, Listener listener) {
        boolean isFirstTime = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (isFirstTime) {
            //弹出隐私确认框
            new PrivacyDialog(context, listener).show();
        }
        return isFirstTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        // With both turned off, the user can leave the dialog only through a button, and so only
        // through one of the Listener callbacks.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Must come before setupPolicyText and bindClickListeners, which use the three fields this
        // assigns.
        initViews();
        setupPolicyText();
        bindClickListeners();
    }


    @Override
    public void show() {
        // super.show() runs onCreate on the first show, and onCreate is what assigns messageView,
        // so the text can only be set after it.
        super.show();
        setupPolicyText();
    }

}
