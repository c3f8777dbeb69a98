/*
 * Builds a SuperCartViewModel for OrderModule's viewModel registration, taking all twenty
 * constructor arguments from the Koin scope.
 */
package app.di8

import app.cart.presentation.SuperCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductDetailViewModelDefinition : Function2<Scope, ParametersHolder, SuperCartViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SuperCartViewModel {   
        // Each get() takes its type from the constructor parameter at that position, so two
        // parameters of the same type resolve through the same definition.
        return SuperCartViewModel(
            p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(),
            p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(),p1.get(), p1.get(),
            p1.get(), p1.get(), p1.get(), p1.get(),
        )
    }
}
