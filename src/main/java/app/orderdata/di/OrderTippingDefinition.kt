/*
 * Koin definition that builds TippingRepositoryImpl around the container's TippingService and
 * ignores parameters; OrderModuleHolder binds it as OrderReviewRepository.
 */
package app.orderdata.di

import app.refund.repository2.TippingRepositoryImpl
import com.fendavel.shop.data.orderdata.network.service.TippingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val orderTippingDefinition: (scope: Scope, parameters: ParametersHolder) -> TippingRepositoryImpl = { scope, _ ->
    TippingRepositoryImpl(
        tippingService = scope.get<TippingService>()
    )
}
