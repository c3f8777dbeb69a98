package a3

import org.koin.core.module.Module

object j_2 {
    /** Builds a Koin module by running a hand-expanded module definition on it. */
    fun o(definition: (rd0.a_2) -> Unit): Module = Module().also { definition(rd0.a_2(it)) }
}
