/*
 * Koin definition that wraps the CustomerAccountApi single in a GetAccountData. It is registered
 * as a single, so it is created once and keeps that one API instance.
 */
package app.di6

import account2.GetAccountData
import customer.api.CustomerAccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinition : Function2<Scope, ParametersHolder, GetAccountData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAccountData {
        val customerAccountApi = scope.get<CustomerAccountApi>()
        return GetAccountData(customerAccountApi)
    }
}
