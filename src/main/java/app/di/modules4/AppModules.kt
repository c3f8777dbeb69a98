/*
 * Declares a Koin module that registers the login and one-time-password use cases as singletons
 * and builds the customer login view model from injected dependencies.
 */
package app.di.modules4

import app.onboarding.otp.RequestOtpUseCase
import app.onboarding.otp.RequestOtpUseCaseImpl
import app.login.usecase.LoginSessionUseCase
import app.login.usecase.LoginStatusUseCase
import app.login.viewmodel.CustomerLoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModules { val appModule = module {

    // use case
    singleOf(::RequestOtpUseCaseImpl) { bind<RequestOtpUseCase>() }
    singleOf(::LoginSessionUseCase)
    singleOf(::LoginStatusUseCase)

    // view model
    viewModel {
        // Koin resolves each unqualified get() by the type of the parameter it fills; only the
        // last argument uses the APP_VERSION qualifier.
        CustomerLoginViewModel(
            get(), get(), get(),
            get(), get(), get(),
            get(), get(), get(),
            get(named("APP_VERSION")),
        )
    }
}
}
