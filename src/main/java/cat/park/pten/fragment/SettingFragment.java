package cat.park.pten.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cat.park.pten.activity.FeedbackActivity;
import cat.park.pten.activity.PrivacyActivity;
import cat.park.pten.base.BaseFragment;
import cat.park.pten.base.RecommendSettings;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Settings page with a top bar, the personal-recommendation switch, feedback and privacy entries,
 * and an optional provider line.
 */
public class SettingFragment extends BaseFragment {
    @BindView
    QMUITopBarLayout topBar;

    @BindView
    ImageView qib_user_notice;
    @BindView
    FrameLayout flFeed;
    @BindView
    TextView tvProvider;

    /**
     * Empty hides tvProvider. initView reads it only once, so setting it later does not update the
     * shown text.
     */
    private String providerText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {

        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // At startup the icon mirrors the stored setting, so the open or closed image matches what
        // a tap will toggle away from.
        if (RecommendSettings.isRecommendEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }

        // The recommendation switch is only offered on these channels
        if ("xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" the same, so both hide the line.
        if (TextUtils.isEmpty(providerText)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(providerText);
        }


        loadFeed(flFeed);
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_private:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // The current value is read first and then written as its opposite. The icon
                // changes in the same branch so the image and the stored setting stay in step.
                if (RecommendSettings.isRecommendEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendSettings.setRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendSettings.setRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
