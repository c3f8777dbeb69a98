@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f9

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory

object a_2 {
    /** Registers [definition] as a single of [module] and hands back its instance factory. */
    fun <T> f(definition: BeanDefinition<T>, module: rd0.a_2): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also {
            module.module.saveMapping(indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier), it)
        }
}
