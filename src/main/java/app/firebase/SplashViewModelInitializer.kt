/*
 * Koin factory that builds SplashViewModel by resolving each of its six constructor dependencies
 * from the scope by type.
 */
package app.firebase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashViewModelInitializer : (Scope, ParametersHolder) -> SplashViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SplashViewModel {
        return SplashViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
