package app.order.di2

import app.order.detail.OrderDetailViewModel
import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/** The order feature's view models (order detail, tipping); OrderModule loads them. */
object OrderModules {
    val orderModule = module {
        viewModel {
            OrderDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModelOf(::TippingViewModel)
    }
}
