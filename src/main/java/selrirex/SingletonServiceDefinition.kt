package selrirex

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registered with single, so g20.b_2.d_2.c() runs once and its result is shared.
 */
internal object SingletonServiceDefinition : Function2<Scope, ParametersHolder, g20.b_2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): g20.b_2 {
        return g20.b_2.d_2.c()
    }
}
