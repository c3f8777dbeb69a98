/*
 * Builds an UnexpectedViewModel for Koin, resolving the user session and the maintenance
 * repository from the scope by type and ignoring any passed parameters.
 */
package search.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unexpected.UnexpectedViewModel

internal object SearchViewModelFactory : (Scope, ParametersHolder) -> UnexpectedViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnexpectedViewModel {
        return UnexpectedViewModel(
            userSession = scope.get(),
            maintenanceRepository = scope.get(),
        )
    }
}
