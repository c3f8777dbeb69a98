/*
 * Fetches the scope's Retrofit instance and returns Retrofit's generated implementation of
 * BannerService, so that service inherits the Retrofit's configuration.
 */
package app.campaign.di

import com.fendavel.shop.data.campaign.network.service.BannerService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val BannerServiceDefinition = { scope: Scope, parameters: ParametersHolder ->
    val retrofit: Retrofit = scope.get()
    retrofit.create(BannerService::class.java)
}
