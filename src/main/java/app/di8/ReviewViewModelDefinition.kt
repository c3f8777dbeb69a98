/*
 * Builds a PwpViewModel for OrderModule's viewModel registration.
 */
package app.di8

import app.cart.presentation.PwpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReviewViewModelDefinition : Function2<Scope, ParametersHolder, PwpViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PwpViewModel {
        // Five arguments, each resolved from the scope by the type of its constructor parameter.
        return PwpViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
