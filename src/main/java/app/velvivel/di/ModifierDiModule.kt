/*
 * Registers a Koin module that builds RegisterViewModel, resolving each of its five constructor
 * arguments from the Koin graph by type.
 */
package app.velvivel.di

import app.register2.RegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ModifierDiModule {
    val module: Module = module {
        viewModel {
            RegisterViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
