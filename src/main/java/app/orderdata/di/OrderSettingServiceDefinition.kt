/*
 * Koin definition that creates OrderSettingService from the container's Retrofit instance; any
 * lookup parameters are ignored.
 */
package app.orderdata.di

import com.fendavel.shop.data.orderdata.network.service.OrderSettingService
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope

val orderSettingServiceDefinition: (scope: Scope, parameters: ParametersHolder) -> OrderSettingService = { scope, _ ->
    scope.get<Retrofit>().create(OrderSettingService::class.java)
}
