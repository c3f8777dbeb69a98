/*
 * Resolves Retrofit from the scope and returns its generated PromoService implementation, which
 * PromoRepositoryDefinition injects.
 */
package app.campaign.di

import com.fendavel.shop.data.campaign.network.service.PromoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val PromoServiceDefinition = { scope: Scope, parameters: ParametersHolder ->
    val retrofit: Retrofit = scope.get()
    retrofit.create(PromoService::class.java)
}
