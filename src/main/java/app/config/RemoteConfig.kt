package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote flags: the Firebase Remote Config instance that Koin provides. */
typealias RemoteConfig = FirebaseRemoteConfig
