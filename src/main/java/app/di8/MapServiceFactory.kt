package app.di8

import app.cart.delivery.GetCartLinkedPaymentUseCase
import app.dispatchers.BaseDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored. Every argument comes from the scope, including the dispatcher taken from
 * BaseDispatchers.
 */
val MapServiceFactory: Function2<Scope, ParametersHolder, GetCartLinkedPaymentUseCase> = { scope, _ ->
    GetCartLinkedPaymentUseCase(
        ioDispatcher = scope.get<BaseDispatchers>().dispatcher(),
        getGoPayStatusUseCase = scope.get(),
        paymentApi = scope.get(),
        xenditApi = scope.get()
    )
}
