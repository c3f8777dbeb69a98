/*
 * Creates the RefundService implementation from the Retrofit instance held in Koin. It throws at
 * first resolution if no Retrofit is registered.
 */
package app.refund.di

import com.fendavel.shop.data.datarefund.network.service.RefundService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RefundServiceFactory : Function2<Scope, ParametersHolder, RefundService> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RefundService =
        scope.get<Retrofit>().create(
            RefundService::class.java,
        )
}
