/*
 * Holds a Koin module whose declaration block registers nothing; OrderDataModuleHolder includes
 * it.
 */
package app.di6

import org.koin.core.module.Module
import org.koin.dsl.module

object EmptyModuleHolder {
    val emptyModule: Module = module(moduleDeclaration = EmptyModuleConfig)

    object EmptyModuleConfig : Function1<Module, Unit> {
        override fun invoke(module: Module) {
        }
    }
}
