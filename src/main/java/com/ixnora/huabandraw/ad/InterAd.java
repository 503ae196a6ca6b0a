/*
 * Shows a full-screen interstitial ad through the ad SDK's UnifiedInterstitialAD. init builds a
 * fresh ad object, applies video options and starts an asynchronous load. Listener callbacks set
 * two flags: one when the ad arrives and one when rendering fails. showInterAd checks both flags
 * before displaying. Closing the ad or leaving the app calls clearInterAd, which destroys the
 * object, so init must run again before another ad can be shown.
 */
package com.ixnora.huabandraw.ad;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

public class InterAd {

    private Activity mActivity;
    /**
     * Set true only by onADReceive and reset to false by getIAD and clearInterAd; showInterAd does
     * nothing until it is true.
     */
    private boolean mAdIsLoaded;
    private UnifiedInterstitialAD iad;
    /**
     * Set by onRenderFail and cleared together with mAdIsLoaded, so a failed render blocks showing
     * only for the current ad object.
     */
    private boolean isRenderFail;

    /**
     * With a null activity this returns before anything is built, so iad and the flags keep their
     * earlier values.
     */
    public void init(Activity activity) {
        this.mActivity = activity;
        if(mActivity==null){
            return;
        }

        // getIAD has to run first, because setVideoOption writes its options onto iad.
        iad = getIAD();
        setVideoOption();
        // The load is asynchronous; its outcome arrives later through the listener set up in
        // getIAD.
        iad.loadFullScreenAD();
    }

    private void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();

        // Autoplay and the detail page are both muted, and autoplay policy value 0 is passed
        // through to the SDK.
        VideoOption option = builder.setAutoPlayMuted(true)
                .setAutoPlayPolicy(0)
                .setDetailPageMuted(true)
                .build();
        iad.setVideoOption(option);
        // The SDK receives the bounds 1 and 30 from the two helper getters.
        iad.setMinVideoDuration(getMinVideoDuration());
        iad.setMaxVideoDuration(getMaxVideoDuration());
    }

    /**
     * Any previous ad is closed and destroyed before a new one is built, so a repeated init does
     * not leave an older instance alive. The flags are reset so a stale "loaded" state cannot let
     * the new ad show before it has arrived.
     */
    private UnifiedInterstitialAD getIAD() {
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        mAdIsLoaded = false;
        isRenderFail = false;
        if (iad == null) {
            iad = new UnifiedInterstitialAD(mActivity, "YOUR_POS_ID", new UnifiedInterstitialADListener() {

                @Override
                public void onADReceive() {
                    // 广告加载完成后才允许展示
                    mAdIsLoaded = true;
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onNoAD(AdError adError) {

                }

                @Override
                public void onADOpened() {

                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADLeftApplication() {
                    // Leaving the app through the ad destroys it, the same as closing it.
                    clearInterAd();
                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADClosed() {
                    clearInterAd();
                }

                /**
                 * 渲染成功回调
                 */
                @Override
                public void onRenderSuccess() {

                }

                /**
                 * 渲染失败回调
                 */
                @Override
                public void onRenderFail() {
                    // showInterAd checks this flag and refuses to display an ad that failed to
                    // render.
                    isRenderFail = true;
                }
            });

            iad.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {

                }
            });

            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {

                }

                @Override
                public void onVideoReady(long l) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }
            });
        }
        return iad;
    }


    private int getMinVideoDuration() {
        return 1;
    }

    private int getMaxVideoDuration() {
        return 30;
    }

    /**
     * This does nothing unless the ad has been received, still exists, reports itself valid and
     * has not failed to render. After clearInterAd, iad is null, so calls are ignored until init
     * runs again.
     */
    public void showInterAd() {
        if (!mAdIsLoaded) {
            return;
        }
        if (iad != null && iad.isValid() && !isRenderFail) {
            iad.showFullScreenAD(mActivity);
        }
    }

    public void clearInterAd() {
         // The null check makes repeated calls harmless, for example when both onADLeftApplication
         // and onADClosed fire.
         if (iad != null) {
            mAdIsLoaded = false;
            isRenderFail = false;
            iad.destroy();
            iad = null;
        }
    }

}
