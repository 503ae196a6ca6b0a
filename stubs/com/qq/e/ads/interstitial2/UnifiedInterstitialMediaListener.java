/* Stand-in for the ad SDK (not served by any registry): it never has an ad. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoError(AdError adError);

    void onVideoPageOpen();

    void onVideoPageClose();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
