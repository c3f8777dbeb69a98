@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory

object StringJoiner {
    /** Registers [definition] as a factory of [module] (a new instance on every request). */
    fun <T> register(definition: BeanDefinition<T>, module: rd0.a_2): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also {
            module.module.saveMapping(indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier), it)
        }
}
