/*
 * Builds an EditAccountViewModel for Koin's viewModel registration from the CustomerAccountApi
 * single plus three more dependencies taken from the scope.
 */
package app.di6

import app.account2.EditAccountViewModel
import customer.api.CustomerAccountApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Account view model definition
 */
class AccountViewModelDefinition : Function2<Scope, ParametersHolder, EditAccountViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EditAccountViewModel {
        val accountApi = scope.get<CustomerAccountApi>()
        // The three untyped get() calls take their types from the constructor parameters, so each
        // type needs a binding or creation fails.
        return EditAccountViewModel(
            accountApi,
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
