/* Stand-in for the ad SDK (not served by any registry): it never has an ad. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADClicked();

    void onADLoaded(long expireTimestamp);

    void onADDismissed();

    void onNoAD(AdError error);
}
