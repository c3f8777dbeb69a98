/*
 * Creates a NullableStateViewModel with no arguments. The factory is internal, so only this module
 * can reference it.
 */
package app.di8

import app.cart.presentation.NullableStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmptyViewModelFactory: Function2<Scope, ParametersHolder, NullableStateViewModel> = { _, _ ->
    NullableStateViewModel()
}
