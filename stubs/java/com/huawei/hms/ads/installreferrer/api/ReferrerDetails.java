// Stand-in (see InstallReferrerClient): what a referrer service would answer; never built here.
package com.huawei.hms.ads.installreferrer.api;

public abstract class ReferrerDetails {
    public abstract String getInstallReferrer();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getInstallBeginTimestampSeconds();
}
