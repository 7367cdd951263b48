/*
 * Base activity that shows dialog and banner ads and reacts to ad close events. Timing and the
 * pending ad owner are static, so the hourly throttle and pendingAdClass are shared by every
 * subclass instance. Instances register with the default EventBus in onCreate and unregister in
 * onDestroy, and only while registered do they receive AdCloseEvent and AdDialogCloseEvent on the
 * main thread.
 */
package com.velvirix.park.ad;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velvirix.park.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    public static boolean adsEnabled = true;
    /**
     * Minimum gap between throttled ad shows. With lastAdShowTime at T, a call at T + 1,800,000 ms
     * is skipped and a call at T + 3,600,000 ms goes ahead.
     */
    public static long adIntervalMillis = 3600000L; // 1 hour
        
    public static long lastLoadTime=0;
    /**
     * Starts at 0, so the first throttled call always passes the interval check.
     */
    public static long lastAdShowTime = 0;
    protected boolean dialogAdShowing = false;
    /**
     * Fully qualified class name of the screen waiting for an ad to close; only a subscriber of
     * that exact runtime class reacts to AdCloseEvent.
     */
    public static String pendingAdClass;

    protected void onAdClosed() {
        
    }

    /**
     * Skips when ad mode is 0, or when restricted with mode 4. Otherwise it marks the dialog as
     * showing; adDialogClose clears that flag.
     */
    private void loadDialogAd() {
        Log.d("89757", "loadDialogAd: "+(AdConfig.isRestricted()&&AdConfig.adMode==4));
        if(AdConfig.adMode!=0&&!(AdConfig.isRestricted()&&AdConfig.adMode==4)){
            dialogAdShowing = true;
            AdHelper adHelper = AdHelper.getInstance();
            adHelper.setActivity(this);
            adHelper.loadDialogAd();
        }
    }

    private void showBannerAd(ViewGroup bannerView) {
        if(AdConfig.isRestricted()&&AdConfig.adMode==5){
            return;
        }
        Log.d("89757", "showBannerAd: "+(AdConfig.getStatus()));
        AdHelper adHelper = AdHelper.getInstance();
        adHelper.setActivity(this);
        adHelper.showBannerAd(bannerView);
    }

    protected void showAdWithBanners(ViewGroup bannerView1, ViewGroup bannerView2) {
        if(AdConfig.closeAd){
            return;
        }
        // The time is stamped before any ad loads, so an ad that fails to load still uses up the
        // hour.
        if (System.currentTimeMillis() - lastAdShowTime < adIntervalMillis){
            return;
        }
        lastAdShowTime = System.currentTimeMillis();
        loadDialogAd();

        // The second container is filled only when ad mode is not 0. The first is always passed to
        // showBannerAd, which applies its own restricted-mode check.
        if(AdConfig.adMode!=0){
            showBannerAd(bannerView2);
        }
        showBannerAd(bannerView1);
    }

    //显示bannerView
    protected void showBannerAdThrottled(ViewGroup bannerView) {
        if(AdConfig.closeAd){
            return;
        }
        if (System.currentTimeMillis() - lastAdShowTime < adIntervalMillis){
            return;
        }
        lastAdShowTime = System.currentTimeMillis();
        loadDialogAd();
        showBannerAd(bannerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event){
        String currentClassName = this.getClass().getName();
        // Clearing pendingAdClass makes one close event finish only one waiting screen, and a
        // later duplicate event does nothing.
        if(currentClassName.equals(pendingAdClass)){
            pendingAdClass = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event){
        if(dialogAdShowing){
            dialogAdShowing = false;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the @Subscribe methods to receive events; the matching
        // unregister in onDestroy stops delivery to a destroyed activity.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
