@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package rd0

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** The Koin [Module] being built by a hand-expanded module holder: `a` is its created-at-start flag, `c` its eager singles. */
class a_2(val module: Module, val a: Boolean = false) {
    val c: MutableSet<SingleInstanceFactory<*>> get() = module.eagerInstances

    /** Adds [factory] to the module under its definition's class. */
    fun a(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)
}
