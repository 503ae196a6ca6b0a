/* Stand-in for the ad SDK (not served by any registry): it never has an ad. */
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
