/*
 * Internal factory that builds a CartPaymentViewModel from a payment repository and a
 * linked-payment use case, both resolved from the scope by type.
 */
package app.di8

import app.cart.presentation.CartPaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FilterViewModelFactory: Function2<Scope, ParametersHolder, CartPaymentViewModel> = { scope, _ ->
    CartPaymentViewModel(
        paymentRepository = scope.get(),
        getCartLinkedPaymentUseCase = scope.get()
    )
}
