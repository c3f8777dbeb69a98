/*
 * Creates a GetCartLinkedPaymentUseCase with the dispatcher from BaseDispatchers, plus GoPay
 * status, payment and e-wallet dependencies from the scope.
 */
package app.di8

import app.cart.delivery.GetCartLinkedPaymentUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every dependency is resolved when this lambda runs, so a missing definition fails at that point
 * rather than at registration.
 */
val MapServiceFactory: Function2<Scope, ParametersHolder, GetCartLinkedPaymentUseCase> = { scope, _ ->
    GetCartLinkedPaymentUseCase(
        dispatcher = scope.get<BaseDispatchers>().dispatcher(),
        goPayStatusUseCase = scope.get(),
        paymentRepository = scope.get(),
        xenditEWalletRepository = scope.get()
    )
}
