package pd0

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory

/** The factory instance of a hand-expanded Koin definition: a new instance on every request. */
fun <T> a_2(definition: BeanDefinition<T>): FactoryInstanceFactory<T> = FactoryInstanceFactory(definition)
