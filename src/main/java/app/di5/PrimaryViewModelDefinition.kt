package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.presentation.AppCoroutineDispatchers

/**
 * Koin view model definition for [AppCoroutineDispatchers].
 */
internal class PrimaryViewModelDefinition : (vd0.h, sd0.a_2) -> AppCoroutineDispatchers {
    override fun invoke(
        scope: vd0.h,
        params: sd0.a_2,
    ): AppCoroutineDispatchers {
        // Wraps the scoped BaseDispatchers; no other dependency is read and params is unused.
        return AppCoroutineDispatchers(
            baseDispatchers = scope.a(null, BaseDispatchers::class, null) as BaseDispatchers,
        )
    }
}
