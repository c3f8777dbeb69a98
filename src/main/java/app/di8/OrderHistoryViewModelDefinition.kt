/*
 * Builds a CartViewModel for OrderModule's viewModel registration, taking every argument from the
 * Koin scope.
 */
package app.di8

import cart.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrderHistoryViewModelDefinition : Function2<Scope, ParametersHolder, CartViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CartViewModel {
        // Twenty get() calls, each typed by the matching constructor parameter; a new constructor
        // parameter needs one more call here, and an unregistered type fails when the view model
        // is created.
        return CartViewModel(
            p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(),
            p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(),
            p1.get(), p1.get(), p1.get(), p1.get()
        )
    }
}
