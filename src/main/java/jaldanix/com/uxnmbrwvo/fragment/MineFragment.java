/*
 * Sets up a tab: initView titles the top bar, draws the personalized-ad switch icon from
 * AdSdkHelper's current flag and loads a banner into fl_feed. Taps on the five clickable views
 * reach viewClick through the binding class, which either opens a screen or flips the ad flag. The
 * icon has no state of its own: it is redrawn from the flag on each initView and kept in step by
 * the toggle branch.
 */
package jaldanix.com.uxnmbrwvo.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cat.park.pten.activity.FeedbackActivity;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jaldanix.com.uxnmbrwvo.activity.IcpActivity;
import jaldanix.com.uxnmbrwvo.activity.PrivacyActivity;
import com.velvirix.park.ad.AdFragment;
import jaldanix.com.uxnmbrwvo.ad.AdSdkHelper;

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.tv_provider)
    TextView tvProvider;

    /**
     * 布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * 初始化View数据
     */
    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // Reading the flag here, rather than keeping a field, keeps the icon correct when the view
        // is rebuilt after being destroyed.
        if (AdSdkHelper.isPersonalizedAdEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // 加载信息流广告
        showBannerAd(flFeed);
    }

    @OnClick({ R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.qib_user_notice, R.id.tv_provider })
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;

            case R.id.qib_private:
                // 0 and 1 are the same codes PrivacyDialog passes for its privacy-policy and
                // user-agreement links.
                PrivacyActivity.start(activity, 0);
                break;

            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;

            case R.id.tv_provider:
                startActivity(new Intent(activity, IcpActivity.class));
                break;

            // Flips by reading the current flag first: if it is on, the icon, flag and toast all
            // switch to off, and otherwise to on, so the icon and the stored flag move together.
            case R.id.qib_user_notice:
                if (AdSdkHelper.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setPersonalizedAdEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setPersonalizedAdEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
