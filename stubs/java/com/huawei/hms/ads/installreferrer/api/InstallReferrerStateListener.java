// Stand-in (see InstallReferrerClient): the callback of a referrer-service connection.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    int OK = 0;
    int SERVICE_UNAVAILABLE = 1;

    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
