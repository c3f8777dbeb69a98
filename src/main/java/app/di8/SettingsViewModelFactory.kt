/*
 * Builds an AddressViewModel from seven dependencies: address, location, customer and cart sources
 * plus session and preference. Each is resolved from the Koin scope by its parameter type.
 */
package app.di8

import app.cart.presentation.AddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SettingsViewModelFactory: Function2<Scope, ParametersHolder, AddressViewModel> = { scope, _ ->
    AddressViewModel(
        currentAddressUseCase = scope.get(),
        locationRepository = scope.get(),
        customerDataRepository = scope.get(),
        welroTraUseCase = scope.get(),
        cartRepository = scope.get(),
        userSession = scope.get(),
        preference = scope.get()
    )
}
