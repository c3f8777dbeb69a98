package app.order.di2

import app.order.detail.OrderDetailViewModel
import app.order.history.OrderViewModel
import orderhistory.OrderHistoryMapper
import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The order feature's view models (order detail, tipping, the orders tab); OrderModule loads them.
 * OrderViewModel's DeliveryRepository comes from app.cart.di2.CartModule, loaded at start.
 */
object OrderModules {
    val orderModule = module {
        viewModel {
            OrderDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModelOf(::TippingViewModel)
        viewModelOf(::OrderViewModel)
        factoryOf(::OrderHistoryMapper)
    }
}
