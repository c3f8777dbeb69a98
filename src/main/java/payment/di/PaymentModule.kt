/*
 * Registers LoginWithPinViewModel with Koin, resolving its four constructor arguments from the
 * container.
 */
package payment.di

import feature.loginwithpin.LoginWithPinViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object PaymentModule { val module = module {
    viewModel { LoginWithPinViewModel(get(), get(), get(), get()) }
}
}
