/*
 * Launch screen that fetches a config from the server and uses it to decide whether ads run and
 * whether a splash ad appears before MainActivity opens. initViews resets AdActivity's static ad
 * timing and then calls requestDefaultConfig or requestAdConfig. Both requests write the response
 * into static AdConfig fields and retry on error. proceedToNext waits 500 ms and calls initAdSdk.
 * initAdSdk either goes straight to MainActivity or first initialises analytics and the ad SDK,
 * then loads a splash ad into mSplashContainer when loadSplash is set.
 */
package jaldanix.com.uxnmbrwvo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import cat.park.pten.entity.AdConfigModel;

import com.velvirix.park.MainActivity;
import com.velvirix.park.R;
import com.velvirix.park.ad.AdActivity;
import com.velvirix.park.ad.AdConfig;
import com.velvirix.park.base.BaseActivity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.observers.DefaultObserver;

import rxhttp.RxHttp;
import rxhttp.RxHttpNoBodyParam;

import java.util.Map;

import jaldanix.com.uxnmbrwvo.ad.AdSdkHelper;
import jaldanix.com.uxnmbrwvo.ad.ScreenHelper;

/**
 * 启动页，根据服务端配置发出请求，决定是否进行广告初始化
 */
public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Shared by both request methods and never reset. An error at 1 or 2 increments it and
     * retries, and an error at 3 gives up, so a launch makes at most three attempts in total.
     */
    private int retryCount = 1;

    /**
     * The overridden finish removes the exit animation. Clearing the container drops any splash ad
     * views before the activity goes away.
     */
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (null != mSplashContainer) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    private void requestAdConfig() {
        // RxLife.toMain delivers the callbacks on the main thread and disposes the request when
        // the activity is destroyed.
        RxHttpNoBodyParam request = RxHttp.get("api/queryConfigByKey");
        request.add("key", AdConfig.getAppKey());
        ObservableLife<AdConfigModel> rxLife = request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this));
        rxLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    //多次请求失败后继续后续流程
                    proceedToNext();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }

            @Override
            public void onNext(AdConfigModel response) {
                Log.i("广告TAG", "http--" + response.toString());
                // Only a 200 response with a non-null obj map applies the full config; every other
                // response only updates closeAd from getCloseAd.
                if (response.getCode() == 200) {
                    Map<String, String> map = response.getObj();
                    if (map != null) {
                        // Ads are closed when status is "0" and the value stored under the channel
                        // string resource equals "6.3", ignoring case.
                        if ("0".equals(map.get("status")) && "6.3".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.closeAd = true;
                        }

                        // This branch can only turn closeAd on, so a true value from the status
                        // check above is kept.
                        if (response.getCloseAd() == 1) {
                            //关闭广告开关为1
                            AdConfig.closeAd = true;
                        }

                        // getVacation gives the default. The map's adMode replaces it only when it
                        // is exactly "1" to "5"; null, "6" or " 2" keep the default.
                        AdConfig.adMode = response.getVacation();
                        String adMode = map.get("adMode");

                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }

                        String adDelay = map.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                int delayMinutes = Integer.parseInt(adDelay);
                                // Minutes become milliseconds: "3" gives 3 * 60 * 1000 = 180000. A
                                // value that does not parse leaves the previous interval
                                // unchanged.
                                AdActivity.adIntervalMillis = delayMinutes * 60 * 1000; // 分钟转毫秒
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // loadSplash is true when zol is empty and adMode is not 3, or when ads
                        // are not allowed. For example, zol "x" with adMode 3 and ads allowed
                        // gives false.
                        if ((TextUtils.isEmpty(map.get("zol")) && AdConfig.adMode != 3) || !AdConfig.isAdAllowed()) {
                            AdConfig.loadSplash = true;
                        } else {
                            AdConfig.loadSplash = false;
                        }
                    } else {
                        AdConfig.closeAd = response.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = response.getCloseAd() == 1;
                }

                // Reached after any delivered response, whatever its code, so the launch goes on
                // even when the server reports failure.
                proceedToNext();
            }
        });
    }

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.appKey.trim(), getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * When closeAd is set, the app goes straight to MainActivity and neither analytics nor the ad
     * SDK is initialised.
     */
    private void initAdSdk() {
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            AdSdkHelper.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // With loadSplash set, the splash load starts from inside the SDK callback;
                    // otherwise goToMain is posted with runOnUiThread so that it runs on the UI
                    // thread.
                    if (AdConfig.loadSplash) {
                        loadSplashAd();
                    } else {
                        //初始化成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMain();
                            }
                        });
                    }
                }

                @Override
                public void fail(int code, String message) {
                    Log.i("广告TAG", "初始化失败");
                    //初始化失败
                    AdConfig.closeAd = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            goToMain();
                        }
                    });
                }
            });
        } else {
            goToMain();
        }
    }

    private void loadSplashAd() {
        // If the helper reports splash ads as disabled, the app skips straight to MainActivity.
        if (!AdSdkHelper.isSplashEnabled()) {
            goToMain();
            return;
        }
        // The express size is given in dp and the image size in raw pixels, both taken from the
        // full screen.
        int screenWidth = ScreenHelper.getScreenWidth(this);
        int screenHeight = ScreenHelper.getScreenHeight(this);
        float expressViewWidth = ScreenHelper.getScreenWidthDp(this);
        float expressViewHeight = ScreenHelper.pxToDp(this, screenHeight);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashSlotId().trim())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // Every path that ends the splash (load error, show error, or the ad's closing callback)
        // calls goToMain. A null ad on render success returns without showing anything.
        AdSdkHelper.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // The 5000 passed after the listener is the timeout for loadSplashAd.
            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
                Log.d("广告TAG", "csjAdError-:" + adError.getCode() + "---" + adError.getMsg());
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                if (splashAd == null) {
                    return;
                }
                // The container becomes visible only once an ad has rendered and is about to be
                // shown.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把Splash广告的View添加到容器中
                splashAd.showSplashView(mSplashContainer);
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "开屏广告展示成功--");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        goToMain();
                    }
                });
            }

            // Nothing happens on load success, because showing waits for the render callback.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                Log.d("广告TAG", "开屏广告加载失败--" + adError.getCode() + "--" + adError.getMsg());
                goToMain();
            }
        }, 5000);
    }

    /**
     * Works like requestAdConfig but queries a fixed key and also stores the app name and the
     * per-store channel ids. It has no status or channel check, and when the map is null it
     * assigns closeAd directly from getCloseAd.
     */
    private void requestDefaultConfig() {
        RxHttpNoBodyParam request = RxHttp.get("api/queryConfigByKey");
        request.add("key", "com.velvirix.park");
        ObservableLife<AdConfigModel> rxLife = request
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this));
        rxLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    //多次请求失败后继续后续流程
                    proceedToNext();
                } else {
                    retryCount++;
                    requestDefaultConfig();
                }
            }

            @Override
            public void onNext(AdConfigModel response) {
                // The same response rules as requestAdConfig apply: only a 200 response with a map
                // applies the full config.
                if (response.getCode() == 200) {
                    Map<String, String> map = response.getObj();
                    if (map != null) {
                        //渠道ID
                        AdConfig.setAppName(map.get("appName"));
                        AdConfig.setHuaweiId(map.get("huawei"));
                        AdConfig.setVivoId(map.get("vivo"));
                        AdConfig.setXiaomiId(map.get("xiaomi"));
                        AdConfig.setOppoId(map.get("oppo"));
                        AdConfig.setThreeId(map.get("three"));
                        if (response.getCloseAd() == 1) {
                            AdConfig.closeAd = true;
                        }

                        AdConfig.adMode = response.getVacation();
                        String adMode = map.get("adMode");

                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }

                        String adDelay = map.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                int delayMinutes = Integer.parseInt(adDelay);
                                AdActivity.adIntervalMillis = delayMinutes * 60 * 1000; // 分钟转毫秒
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if ((TextUtils.isEmpty(map.get("zol")) && AdConfig.adMode != 3) || !AdConfig.isAdAllowed()) {
                            AdConfig.loadSplash = true;
                        } else {
                            AdConfig.loadSplash = false;
                        }
                    } else {
                        //开关
                        AdConfig.closeAd = response.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = response.getCloseAd() == 1;
                }

                proceedToNext();
            }
        });
    }

    /**
     * An empty splash slot id forces closeAd, so initAdSdk then skips all ad setup.
     */
    private void proceedToNext() {
        Log.i("广告TAG", "showMain--" + AdConfig.closeAd);
        //检查开屏广告ID是否为空
        if (TextUtils.isEmpty(AdConfig.getSplashSlotId())) {
            AdConfig.closeAd = true;
        }

        // Handler() binds to the looper of the calling thread. The callbacks that call this method
        // run on the main thread through RxLife.toMain.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // The system sets this flag when it brings an existing task forward. Finishing here keeps
        // the launch flow from running again over screens that are already open.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Clears the static ad timing and sets adsEnabled before any config request starts.
        AdActivity.lastAdShowTime = 0L;
        AdActivity.lastLoadTime = 0L;
        AdActivity.adsEnabled = true;

        // An app key of "1" or a blank splash slot id sends the launch to the fixed-key default
        // config; any other combination uses the app's own key.
        if ("1".equals(AdConfig.getAppKey().trim()) || TextUtils.isEmpty(AdConfig.getSplashSlotId().trim())) {
            //本地相关配置
            requestDefaultConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            //获取云端广告配置
            requestAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        //取消Activity的切换动画，防止闪烁---跳转页面的时候没有缓冲的效果
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉ActionBar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session is paused here and resumed in onResume, matching the activity
        // lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
