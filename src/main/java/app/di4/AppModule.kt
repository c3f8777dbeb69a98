package app.di4

import activity.activityScope
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.z_2
import app.branch.BranchPurchaseAnalyticsUseCase
import app.firebase.shopMainModule
import app.firebase.splashModule
import app.promo.repository.OnBoardingRepositoryImpl
import app.settings.AppSettings
import com.fendavel.shop.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dispatchers.AppDispatchers
import app.dispatchers.BaseDispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import state.AppStateHolder

val appModule = module {

    // Both included modules load whenever this module is loaded.
    includes(shopMainModule)
    includes(splashModule)

    single<BaseDispatchers> {
        AppDispatchers()
    }


    // A new use case is built on every injection, and its work runs on the IO dispatcher.
    factory<BranchPurchaseAnalyticsUseCase> {
        BranchPurchaseAnalyticsUseCase(
            handleDispatcher = get<BaseDispatchers>().io(),
            userSession = get(),
            appPreferences = get(),
            analyticsLogger = get()
        )
    }

    single<OnBoardingRepositoryImpl> {
        OnBoardingRepositoryImpl(
            appPreferences = get(),
            onBoardingService = get(),
            dataSourceProvider = get(),
            remoteConfig = get()
        )
    }

    scope<z_2> {
        // The cast throws ClassCastException unless androidContext() is an AppCompatActivity.
        factory<z_2> {
            activityScope(androidContext() as AppCompatActivity)
        }
    }

    // Each key is read from string resources on first injection and then reused. Consumers must
    // request it by its matching name qualifier.
    single<String> (qualifier = named("XenditKey")) {
        androidContext().getString(R.string.xendit_key)
    }

    single<String> (qualifier = named("MidtransKey")) {
        androidContext().getString(R.string.midtrans_client_id)
    }

    single<String> (qualifier = named("ShieldSiteId")) {
        androidContext().getString(R.string.shield_site_id)
    }

    single<String> (qualifier = named("ShieldSecretKey")) {
        androidContext().getString(R.string.shield_secret_key)
    }

    single<String> (qualifier = named("MixpanelToken")) {
        androidContext().getString(R.string.mixpanel_token)
    }

    single<AppStateHolder> {
        AppStateHolder()
    }

    single<FirebaseRemoteConfig> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // Only debug builds override the fetch interval; other builds keep the Firebase default.
        // The settings task is not awaited, so the instance may be returned before it applies.
        if (AppSettings.debug) {
            val configSetting = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600 // 1 Hour
            }
            remoteConfig.setConfigSettingsAsync(configSetting)
        }

        remoteConfig
    }
}
