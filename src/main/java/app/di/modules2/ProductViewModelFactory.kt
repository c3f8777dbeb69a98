package app.di.modules2

import app.home.viewmodel.HomeViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every dependency is resolved by type from the scope, and the ParametersHolder is never read.
 */
object ProductViewModelFactory : Function2<Scope, ParametersHolder, HomeViewModel2> {
    override fun invoke(scope: Scope, p: ParametersHolder): HomeViewModel2 {
        // HomeViewModel2 is HomeViewModel (typealias); its constructor's lookups are
        // CartViewModelFactory's.
        return CartViewModelFactory(scope, p)
    }
}
