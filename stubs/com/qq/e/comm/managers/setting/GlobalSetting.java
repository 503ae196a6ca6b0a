/* Stand-in for the ad SDK (not served by any registry): it never has an ad. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
