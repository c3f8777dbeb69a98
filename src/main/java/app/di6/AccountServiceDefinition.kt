/*
 * Koin definition that turns the scope's Retrofit instance into an AccountService implementation.
 * OrderDataModuleHolder registers it as a single, so it is built once on first request.
 */
package app.di6

import com.fendavel.shop.data.customer.network.service.AccountService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AccountServiceDefinition : Function2<Scope, ParametersHolder, AccountService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountService {
        // Creation throws if no Retrofit is bound in the scope.
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(AccountService::class.java)
    }
}
