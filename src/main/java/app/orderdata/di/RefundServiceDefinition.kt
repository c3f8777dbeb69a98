/*
 * Turns the Retrofit instance registered in the Koin scope into a RefundService implementation.
 */
package app.orderdata.di

import com.fendavel.shop.data.orderdata.network.service.RefundService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RefundServiceDefinition : (Scope, ParametersHolder) -> RefundService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RefundService {
        val retrofit: Retrofit = scope.get()

        // Retrofit.create returns a dynamic proxy whose calls inherit this Retrofit's base URL and
        // converters.
        val refundService = retrofit.create(RefundService::class.java)

        return refundService
    }
}
