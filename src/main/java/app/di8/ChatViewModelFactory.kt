/*
 * Supplies Koin with a ProductViewModel, pulling its delivery repository and app preference from
 * the scope by type. Parameters are ignored.
 */
package app.di8

import app.cart.presentation.ProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChatViewModelFactory: Function2<Scope, ParametersHolder, ProductViewModel> = { scope, _ ->
    ProductViewModel(
        deliveryRepository = scope.get(),
        appPreference = scope.get()
    )
}
