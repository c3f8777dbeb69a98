/*
 * Wraps the network declarations in one Koin module for registration.
 */
package app.di.network

import org.koin.core.module.Module
import org.koin.dsl.module

object NetworkModule { val module: Module = module(moduleDeclaration = NetworkModuleDefinition)
}
