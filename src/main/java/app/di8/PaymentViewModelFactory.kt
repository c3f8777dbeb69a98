/*
 * Supplies a CartStateViewModel whose six constructor arguments, from session and repositories to
 * preference and remote config, all resolve from the Koin scope by type.
 */
package app.di8

import app.cart.presentation.CartStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PaymentViewModelFactory: Function2<Scope, ParametersHolder, CartStateViewModel> = { scope, _ ->
    CartStateViewModel(
        userSession = scope.get(),
        productRepository = scope.get(),
        cartRepository = scope.get(),
        customerDataRepository = scope.get(),
        appPreference = scope.get(),
        remoteConfig = scope.get()
    )
}
