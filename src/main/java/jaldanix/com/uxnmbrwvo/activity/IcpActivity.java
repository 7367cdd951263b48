/*
 * Shows the web page named by the icp_url string resource in a ProgressWebView under a
 * black-titled top bar. initViews adds a right-hand back button, turns on whole-document drawing,
 * applies the WebView settings and loads the page. Back moves through the WebView history before
 * the activity closes.
 */
package jaldanix.com.uxnmbrwvo.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jaldanix.com.uxnmbrwvo.App;
import com.velvirix.park.ad.AdActivity;
import jaldanix.com.uxnmbrwvo.view.ProgressWebView;

/**
 * ICP备案管理系统网页
 */
public class IcpActivity extends AdActivity {

    /**
     * Filled in initViews from webView.getSettings() before configWebSettings uses it.
     */
    private WebSettings webSettings;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    private void configWebSettings() {
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUserAgentString("User-Agent:Android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With LOAD_NO_CACHE every page load goes to the network, and cached copies are not used.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);//文件系统
        // Zoom and built-in zoom controls are on here, unlike the game screen.
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//启动内置缩放装置
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
    }

    /**
     * The right-hand top bar button goes through the same path as the system back key.
     */
    private void onTopBarRightClicked(View view) {
        handleBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image)
                .setOnClickListener(view -> onTopBarRightClicked(view));
        //允许绘制整个页面内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A static, process-wide switch that makes WebViews draw the whole document instead of
            // only the visible part; the platform offers it only from Lollipop on.
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统")
                .setTextColor(Color.BLACK);

        // configWebSettings reads this field, so it must be assigned before that call.
        webSettings = webView.getSettings();
        configWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getContext().getString(R.string.icp_url));
    }

    @Override
    protected void handleBack() {
        // The base back handling runs first; after that the WebView goes back one page if it can,
        // and otherwise the activity finishes.
        super.handleBack();
        if (null != webView && webView.canGoBack()) {
            //返回上个页面
            webView.goBack();
        } else {
            finish();
        }
    }
}
