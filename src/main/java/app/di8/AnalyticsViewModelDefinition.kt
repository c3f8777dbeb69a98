/*
 * Builds a CartAnalyticsViewModel for Koin by resolving its nine dependencies from the given scope
 * and ignoring any runtime parameters.
 */
package app.di8

import app.cart.presentation.CartAnalyticsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The two analytics trackers are looked up by qualifier name, so each name must match a named
 * definition. The other seven resolve by parameter type.
 */
val AnalyticsViewModelDefinition: Function2<Scope, ParametersHolder, CartAnalyticsViewModel> = { scope, _ ->
    CartAnalyticsViewModel(
        firebaseAnalytics = scope.get(named("firebase_analytics")),
        mixpanelAnalytics = scope.get(named("mixpanel_analytics")),
        userSession = scope.get(),
        preference = scope.get(),
        pwpAnalytics = scope.get(),
        paymentAnalytics = scope.get(),
        paymentAnalyticsRepository = scope.get(),
        cartAnalyticsRepository = scope.get(),
        orderAnalyticRepository = scope.get()
    )
}
