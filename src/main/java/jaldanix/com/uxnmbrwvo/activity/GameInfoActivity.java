package jaldanix.com.uxnmbrwvo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velvirix.park.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.velvirix.park.ad.AdActivity;

public class GameInfoActivity extends AdActivity {

    /**
     * Filled by GameInfoActivity_ViewBinding from the inflated layout, so it is null until binding
     * has run; the lifecycle methods below check for that.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Set by initTopBar and read by loadLocalPage, so initTopBar has to run first.
     */
    private String title;
    private String pageUrl;

    /**
     * JavaScript is enabled so the game pages can run. The file-access flags let a page loaded
     * from a file URL read other file URLs, such as its own scripts and images in the assets.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 优化文件加载
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());

        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        // 页面布局优化
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // Every request from this WebView sends this fixed user agent instead of the device
        // default.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android) GameApp/1.0");

        // Transparent, so the layout behind shows until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setWebViewClient(new ExternalLinkClient());
    }

    /**
     * Returning true cancels a navigation and false lets the WebView load it. So only URLs that
     * start with the asset prefix load; any other link is dropped without a message.
     */
    private class ExternalLinkClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // 只允许本地文件加载，拦截所有外部链接
            return !url.startsWith("file:///android_asset/");
        }
    }

    private void initTopBar() {
        // Null when the activity is launched without start; loadLocalPage switches on this value,
        // so a title has to be present.
        title = getIntent().getStringExtra("title");
        topBar.addLeftBackImageButton().setOnClickListener(view ->
                onBackClicked(view)
        );
        topBar.setTitle(title);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void loadLocalPage() {
        switch (title) {
            case "摇色子":
                pageUrl = "file:///android_asset/H5Game/摇色子.html";
                break;
            case "大转盘":
                pageUrl = "file:///android_asset/H5Game/大转盘.html";
                break;
            case "一个都不能少":
                pageUrl = "file:///android_asset/H5Game/一个都不能少.html";
                break;
            case "色块识别":
                pageUrl = "file:///android_asset/H5Game/色块识别.html";
                break;
            case "读心术":
                pageUrl = "file:///android_asset/H5Game/扑克读心术.html";
                break;
            case "纸牌记忆":
                pageUrl = "file:///android_asset/H5Game/纸牌记忆.html";
                break;
            case "象棋":
                pageUrl = "file:///android_asset/H5Game/象棋.html";
                break;
            case "五子棋":
                pageUrl = "file:///android_asset/H5Game/五子棋.html";
                break;
            case "猜拳":
                pageUrl = "file:///android_asset/H5Game/猜拳.html";
                break;
            case "骰子":
                pageUrl = "file:///android_asset/H5Game/骰子.html";
                break;
            case "魔方":
                pageUrl = "file:///android_asset/H5Game/魔方.html";
                break;
            case "虫子迷宫":
                pageUrl = "file:///android_asset/H5Game/虫子迷宫.html";
                break;
            case "扫雷":
                pageUrl = "file:///android_asset/H5Game/扫雷.html";
                break;
            default:
                // 除以上配置外，加载位于assets/H5Game/下的index.html文件
                pageUrl = "file:///android_asset/H5Game/index.html";
                break;
        }

        webView.loadUrl(pageUrl);
    }

    /**
     * The intended entry point; it passes the title under the same "title" key that initTopBar
     * reads back.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, GameInfoActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain views with the ids webView and topBar, because the binding
        // requires both and throws if either is missing.
        return R.layout.activity_privacy;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        // The order matters: initTopBar stores the title that loadLocalPage switches on, and the
        // WebView must be configured before the first loadUrl.
        initTopBar();
        initWebView();
        loadLocalPage();
    }

    @Override
    protected void onPause() {
        // The WebView is paused and resumed together with the activity.
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Back first moves through the pages visited inside the WebView; the activity closes only when
     * there is no earlier entry.
     */
    @Override
    protected void handleBack() {
        // 优先返回WebView历史记录
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // WebView不能返回时才关闭Activity
            finish();
        }
    }

}
