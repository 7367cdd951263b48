/*
 * Fragment counterpart of AdActivity: shows interstitial and native ads and runs onAdClosed when
 * the ad it asked for is closed. It shares AdActivity.pendingAdClass, so a fragment's close
 * handler runs only if it was the last screen to request an interstitial. It subscribes to
 * EventBus between onCreate and onDestroy.
 */
package com.velvirix.park.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velvirix.park.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment{

    private boolean dialogAdShowing = false;

    protected void onAdClosed() {

    }

    /**
     * Subclasses put their follow-up step in onAdClosed. It runs at once when ads are closed or
     * restricted mode blocks the interstitial, or later through adClose after the ad is dismissed.
     */
    protected void showDialogAd() {
        if(AdConfig.closeAd){
            onAdClosed();
            return;
        }
        // Set before the interstitial is requested so the close event can be matched back to this
        // fragment's class.
        AdActivity.pendingAdClass = getClass().getName();
        if(AdConfig.adMode==2||!AdConfig.isRestricted()){
            AdHelper adHelper = AdHelper.getInstance();
            adHelper.setActivity(requireActivity());
            adHelper.showInterstitialAd();
        }else{
            onAdClosed();
        }
    }

    /**
     * Fills the container with a native ad. It is skipped when ad mode is 0, when restricted with
     * mode 4, or when ads are closed, and it does not use the activity's hourly throttle.
     */
    protected void showBannerAd(ViewGroup bannerView) {
        if(AdConfig.adMode!=0&&!(AdConfig.isRestricted()&&AdConfig.adMode==4)){
            if(AdConfig.closeAd){
                return;
            }
            AdHelper adHelper = AdHelper.getInstance();
            adHelper.setActivity(requireActivity());
            adHelper.showNativeAd(bannerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event){
        String currentClassName = this.getClass().getName();
        if(currentClassName.equals(AdActivity.pendingAdClass)){
            AdActivity.pendingAdClass = null;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
