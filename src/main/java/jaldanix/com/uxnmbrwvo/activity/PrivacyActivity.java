/*
 * Opens with an int extra "type", titles the top bar from it, then asks the policy endpoint for
 * that type and the channel id and renders the answer into one WebView. The RxHttp call is tied to
 * this screen through RxLife.toMain, so answers are handled on the main thread while the screen
 * lives. A code other than 200, or any error, shows the failure string as HTML. A success loads
 * pageUrl when it is non-empty, else privContent as inline HTML.
 */
package jaldanix.com.uxnmbrwvo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.velvirix.park.R;
import com.velvirix.park.base.BaseActivity;

import cat.park.pten.entity.ApiConfig;
import cat.park.pten.entity.ChannelIdConfig;
import cat.park.pten.entity.PolicyInfoModel;
import io.reactivex.observers.DefaultObserver;
import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;

/**
 * The privacy policy (type 0) or the user agreement (type 1), as the config server holds it for
 * the app's channel: its page when it has one, else its text.
 */
public class PrivacyActivity extends BaseActivity {

    private WebView webView;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, so any type other than 1 gets the policy title, but the raw
        // value is still sent to the server.
        int type = getIntent().getIntExtra("type", 0);
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(type == 1 ? R.string.privacy_agreement : R.string.privacy_policy);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        RxHttpNoBodyParam request = RxHttp.get(ApiConfig.getPolicyInfo);
        request.add("type", type);
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel model) {
                        // Any code but 200 counts as failure even though the request itself came
                        // back; onError covers transport and parse failures.
                        if (model.getCode() != 200) {
                            showText(getString(R.string.privacy_failed));
                        } else if (!TextUtils.isEmpty(model.getObj().getPageUrl())) {
                            webView.loadUrl(model.getObj().getPageUrl());
                        } else {
                            showText(model.getObj().getPrivContent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showText(getString(R.string.privacy_failed));
                    }

                    // Nothing to do on completion, since the single answer was handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A null base URL loads the string as a data page, so relative links inside it have no base to
     * resolve against.
     */
    private void showText(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
