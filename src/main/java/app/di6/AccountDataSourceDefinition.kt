/*
 * Koin definition that builds an AccountDataSource from the AccountService in the current scope;
 * OrderDataModuleHolder registers it as the CustomerAccountApi single.
 */
package app.di6

import com.fendavel.shop.data.customer.network.service.AccountService
import customer.repository.AccountDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountDataSourceDefinition : Function2<Scope, ParametersHolder, AccountDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountDataSource {
        // Creation throws if no AccountService binding can be resolved.
        val service = scope.get<AccountService>()
        return AccountDataSource(service)
    }
}
