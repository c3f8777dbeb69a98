/*
 * Builds a SnackbarViewModel, which takes no dependencies, for OrderModule's viewModel
 * registration, where Koin scopes it to the requester's ViewModelStore.
 */
package app.di8

import app.cart.presentation.SnackbarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmptyViewModelDefinition : Function2<Scope, ParametersHolder, SnackbarViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SnackbarViewModel {
        return SnackbarViewModel()
    }
}
