package nd0

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** A Koin bean definition of a hand-expanded module holder; kind 1 is a single, 2 a factory. */
fun <T> a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (vd0.h, sd0.a_2) -> T,
    kind: Int
): BeanDefinition<T> = BeanDefinition(
    scopeQualifier,
    primaryType,
    qualifier,
    { parameters -> definition(vd0.h(this), sd0.a_2().apply { a_5.addAll(parameters.values) }) },
    if (kind == 1) Kind.Singleton else Kind.Factory
)
