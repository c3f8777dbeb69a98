package app.di8

import app.cart.presentation.AddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * us and the other six arguments resolve by inferred type from the scope. Supplied parameters are
 * never read.
 */
val SettingsViewModelFactory: Function2<Scope, ParametersHolder, AddressViewModel> = { scope, _ ->
    AddressViewModel(
        addressListSource = scope.get(),
        api = scope.get(),
        customerAddressApi = scope.get(),
        welroTraDependencies = scope.get(),
        cartRepository = scope.get(),
        us = scope.get(),
        preferences = scope.get()
    )
}
