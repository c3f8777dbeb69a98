/*
 * Koin definition that builds AccountViewModel from thirteen dependencies resolved by type from
 * the scope. OrderDataModuleHolder registers it as a viewModel.
 */
package app.di6

import app.account2.AccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Order view model definition
 */
object OrderViewModelDefinition : Function2<Scope, ParametersHolder, AccountViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountViewModel {
        // Each get() takes its type from the constructor parameter in that position. Parameters
        // that share a type resolve the same definition, and any unbound type makes creation
        // throw.
        return AccountViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get())
    }
}
