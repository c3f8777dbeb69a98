// Stand-in for Firebase Remote Config settings (not served by the registry).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
