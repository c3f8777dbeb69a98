/*
 * Builds a RefundViewModel for Koin from a refund repository and app preference, both resolved by
 * type. Runtime parameters are ignored.
 */
package app.di8

import app.cart.presentation.RefundViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val NotificationViewModelFactory: Function2<Scope, ParametersHolder, RefundViewModel> = { scope, _ ->
    RefundViewModel(
        refundRepository = scope.get(),
        appPreference = scope.get()
    )
}
