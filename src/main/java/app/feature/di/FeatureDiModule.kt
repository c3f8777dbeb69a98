package app.feature.di

import app.onboarding.CustomerFirstTimeOnBoardingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The onboarding feature's own view model, loaded by OnboardingModule beside the login, OTP,
 * register and PIN modules.
 */
object FeatureDiModule {
    val module = module {
        viewModel { CustomerFirstTimeOnBoardingViewModel(get(), get(), get()) }
    }
}
