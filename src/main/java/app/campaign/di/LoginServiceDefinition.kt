/*
 * Resolves Retrofit from the scope and returns its generated LoginService implementation, which
 * LoginRepositoryDefinition wraps in a LoginServiceHolder.
 */
package app.campaign.di

import com.fendavel.shop.data.campaign.network.service.LoginService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val LoginServiceDefinition = { scope: Scope, parameters: ParametersHolder ->
    val retrofit: Retrofit = scope.get()
    retrofit.create(LoginService::class.java)
}
