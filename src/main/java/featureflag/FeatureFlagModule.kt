package featureflag

import org.koin.dsl.module

/** Feature flags; the flags themselves are the RemoteConfig of app.di4.AppModule. */
object FeatureFlagModule {
    val featureFlagModule = module {
    }
}
