// Stand-in for the install-referrer client of Huawei's app store (HMS), which no public Maven
// registry serves. Branch's SDK links against it; here the phone has no such store, so a
// connection always reports the service as unavailable and no referrer is ever read.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public abstract class InstallReferrerClient {
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer();

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public void startConnection(InstallReferrerStateListener listener) {
                    listener.onInstallReferrerSetupFinished(InstallReferrerStateListener.SERVICE_UNAVAILABLE);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public ReferrerDetails getInstallReferrer() {
                    throw new IllegalStateException("no install-referrer service on this phone");
                }
            };
        }
    }
}
