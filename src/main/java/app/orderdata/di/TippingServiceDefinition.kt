/*
 * Derives a TippingService from the Koin-registered Retrofit instance, so Retrofit must be
 * resolvable in this scope.
 */
package app.orderdata.di

import com.fendavel.shop.data.orderdata.network.service.TippingService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object TippingServiceDefinition : (Scope, ParametersHolder) -> TippingService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TippingService {
        val retrofit: Retrofit = scope.get()

        // Retrofit throws here if TippingService is not an interface.
        return retrofit.create(TippingService::class.java)
    }
}
