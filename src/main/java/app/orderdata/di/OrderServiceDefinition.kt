/*
 * Koin definition that resolves the shared Retrofit and has it create the OrderService
 * implementation; any lookup parameters are ignored.
 */
package app.orderdata.di

import com.fendavel.shop.data.orderdata.network.service.OrderService
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope

val orderServiceDefinition: (scope: Scope, parameters: ParametersHolder) -> OrderService = { scope, _ ->
    scope.get<Retrofit>().create(OrderService::class.java)
}
