/*
 * Builds the settings page with a white title, a personalized-recommendation switch, a provider
 * line and a banner ad. The switch icon is set in initView from
 * AdSdkHelper.isPersonalizedAdEnabled and is redrawn in viewClick whenever the setting is flipped.
 * The feedback, privacy and user entries open their own screens.
 */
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

import com.velvirix.park.R;
import com.velvirix.park.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jaldanix.com.uxnmbrwvo.activity.PrivacyActivity;
import jaldanix.com.uxnmbrwvo.ad.AdSdkHelper;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    /**
     * Only initView reads this field. With the empty starting value the provider line is hidden.
     */
    private String providerText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {

        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // The icon shows the stored setting at the time the page is built: the open icon when it
        // is enabled and the close icon otherwise.
        if (AdSdkHelper.isPersonalizedAdEnabled()) {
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

        // TextUtils.isEmpty treats null and "" alike, so either one hides tvProvider.
        if (TextUtils.isEmpty(providerText)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(providerText);
        }


        // The banner is placed into flFeed after the other views are set up.
        showBannerAd(flFeed);
    }

    @OnClick({R.id.qib_user_notice, R.id.qib_advice, R.id.qib_private, R.id.qib_user})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_private:
                // PrivacyActivity receives 0 for the privacy entry and 1 for the user entry. That
                // activity decides what each index shows.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice:
                // The current state decides the new one, and the icon, the stored setting and the
                // toast all follow it. For example, when the setting is enabled, the close icon is
                // shown, false is stored and the "closed" toast appears.
                if (AdSdkHelper.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setPersonalizedAdEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setPersonalizedAdEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
