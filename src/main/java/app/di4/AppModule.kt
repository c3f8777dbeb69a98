/*
 * Builds the Koin module that wires app-wide objects: it pulls in the view-model modules, then
 * registers shared dispatchers, analytics, onboarding, lifecycle, key, state and Remote Config
 * bindings. Each get() resolves by type, or by type plus name for the keyed strings, so every
 * requested type must be registered in a loaded module before first use.
 */
package app.di4

import app.campaign.api.CampaignConfigApi
import org.koin.dsl.bind
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.branch.BranchPurchaseAnalyticsUseCase
import app.firebase.ShopMainViewModel
import app.firebase.SplashViewModel
import app.promo.repository.OnBoardingRepositoryImpl
import app.settings.AppSettings
import attributes.AuthAttributesUtility
import com.fendavel.shop.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import app.dispatchers.AppDispatchers
import app.dispatchers.BaseDispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import state.AppStateHolder

object AppModule { val appModule = module {

    includes(ShopMainViewModel.ShopMainModule)
    includes(SplashViewModel.module)

    single<BaseDispatchers> {
        AppDispatchers()
    }


    // A factory builds a new use case on every request, while its IO dispatcher comes from the
    // single BaseDispatchers above.
    factory<BranchPurchaseAnalyticsUseCase> {
        BranchPurchaseAnalyticsUseCase(
            ioDispatcher = get<BaseDispatchers>().io(),
            userSession = get(),
            preference = get(),
            orderAnalytics = get()
        )
    }

    single<OnBoardingRepositoryImpl> {
        OnBoardingRepositoryImpl(
            preference = get(),
            onBoardingService = get(),
            loginStoriesDataSource = get(),
            remoteConfig = get()
        )
    } bind CampaignConfigApi::class

    scope<LifecycleCoroutineScope> {
        // The scope must be created with the activity (or other LifecycleOwner) whose lifecycleScope it
        // hands out as its source.
        factory<LifecycleCoroutineScope> {
            // The !! throws if the scope was opened without a LifecycleOwner source.
            getSource<LifecycleOwner>()!!.lifecycleScope
        }
    }

    // Callers need the matching qualifier, e.g. get(named("XenditKey")), since several Strings
    // share one type.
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

    single { AuthAttributesUtility(get()) }

    single<FirebaseRemoteConfig> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // In non-debug builds no settings are applied here, so Remote Config keeps its default
        // fetch interval.
        if (AppSettings.debug) {
            val configSetting = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600 // 1 Hour
            }
            remoteConfig.setConfigSettingsAsync(configSetting)
        }

        remoteConfig
    }
}
}
