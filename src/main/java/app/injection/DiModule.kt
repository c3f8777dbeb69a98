/*
 * Registers a Koin module that provides one shared GuestHomeUseCase and a GuestHomeViewModel, each
 * built from three dependencies Koin resolves.
 */
package app.injection

import app.guest.home2.GuestHomeViewModel
import app.guesthome.domain.GuestHomeUseCase
import org.koin.androidx.viewmodel.dsl.viewModel

object DiModule {
    val module = org.koin.dsl.module {
        single { GuestHomeUseCase(get(), get(), get()) }
        viewModel { GuestHomeViewModel(get(), get(), get()) }
    }
}
