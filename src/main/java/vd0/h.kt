package vd0

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's [Scope] as the hand-expanded definitions see it: `a` resolves an instance of a class. */
class h(val scope: Scope) {
    fun <T : Any> a(parameters: ParametersDefinition?, clazz: KClass<T>, qualifier: Qualifier?): T =
        scope.get(clazz, qualifier, parameters)
}
