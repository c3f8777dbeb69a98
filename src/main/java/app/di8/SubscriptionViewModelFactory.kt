/*
 * Creates a LoyaltyCartViewModel from remote config, session, dispatcher, loyalty repository and
 * preference, all taken from the scope. baseDispatcher resolves by inferred type, with no
 * dispatcher() call.
 */
package app.di8

import app.cart.presentation.LoyaltyCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SubscriptionViewModelFactory: Function2<Scope, ParametersHolder, LoyaltyCartViewModel> = { scope, _ ->
    LoyaltyCartViewModel(
        remoteConfig = scope.get(),
        userSession = scope.get(),
        baseDispatcher = scope.get(),
        loyaltyRepository = scope.get(),
        appPreference = scope.get()
    )
}
