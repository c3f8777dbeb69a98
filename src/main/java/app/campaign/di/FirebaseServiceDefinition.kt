/*
 * Takes the Retrofit instance from the scope and returns its generated FirebaseService
 * implementation, which shares that Retrofit's configuration.
 */
package app.campaign.di

import com.fendavel.shop.data.campaign.network.service.FirebaseService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val FirebaseServiceDefinition = { scope: Scope, parameters: ParametersHolder ->
    val retrofit: Retrofit = scope.get()
    retrofit.create(FirebaseService::class.java)
}
