/*
 * Builds an AppCoroutineDispatchers on each call from the BaseDispatchers resolved in the scope;
 * params is ignored.
 */
package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.presentation.AppCoroutineDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin view model definition for [AppCoroutineDispatchers].
 */
internal class PrimaryViewModelDefinition : (Scope, ParametersHolder) -> AppCoroutineDispatchers {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): AppCoroutineDispatchers {
        // The whole BaseDispatchers is passed, not its dispatcher() as in the use case
        // definitions.
        return AppCoroutineDispatchers(
            baseDispatchers = scope.get(BaseDispatchers::class, null, null),
        )
    }
}
