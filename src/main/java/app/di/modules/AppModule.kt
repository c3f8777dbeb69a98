/*
 * Koin definitions for the loyalty screens: a shared dispatcher provider, an analytics tracker,
 * two helper factories and three screen view models. Their constructor arguments are resolved by
 * type, or by named qualifier for the analytics channels, so each get() needs a matching
 * definition in a loaded module when the instance is first requested.
 */
package app.di.modules

import app.dispatchers.BaseDispatchers
import app.dispatchers.AppDispatchers
import app.loyalty2.CartLoyaltyUpdater
import app.loyalty2.GetAllWidgetDependencies
import app.loyalty5.CoinHistoryViewModel
import app.loyalty5.LoyaltyAnalyticsTracker
import app.loyalty5.LoyaltyViewModel
import app.loyalty5.ProductListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Dependency injection module dùng Koin
 */
val module: Module = module {

    // Declared once and bound to BaseDispatchers, so every get<BaseDispatchers>() in this module
    // receives the same AppDispatchers instance.
    single<BaseDispatchers> { AppDispatchers() }

    // Analytics tracker fed by the "firebase_analytics" and "mixpanel_analytics" channels.
    viewModel {
        LoyaltyAnalyticsTracker(
            firebaseAnalytics = get(named("firebase_analytics")),
            userSession = get(),
            appPreference = get(),
            mixpanelAnalytics = get(named("mixpanel_analytics"))
        )
    }

    factory {
        // As a factory, each resolution builds a new instance, but its ioDispatcher always comes
        // from the one shared BaseDispatchers.
        GetAllWidgetDependencies(
            ioDispatcher = get<BaseDispatchers>().dispatcher(),
            userSession = get(),
            cartRepository = get(),
            loyaltyRepository = get()
        )
    }

    // The bare name refers to an object, so this factory returns that same instance on every
    // resolution.
    factory { CartLoyaltyUpdater }

    // ViewModules
    viewModel {
        LoyaltyViewModel(
            remoteConfig = get(),
            dispatcherProvider = get(),
            loyaltyRepository = get(),
            cartRepository = get(),
            loyaltyAnalytics = get(),
            userSession = get(),
            getAllWidgetUseCase = get(),
            updateLocalLoyaltyUseCase = get()
        )
    }

    viewModel {
        CoinHistoryViewModel(
            loyaltyRepository = get()
        )
    }
    viewModel {
        ProductListViewModel(
            userSession = get(),
            cartRepository = get(),
            loyaltyAnalytics = get(),
            updateLocalLoyaltyUseCase = get()
        )
    }
}
