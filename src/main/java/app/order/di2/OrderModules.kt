package app.order.di2

import app.delivery.repository.DeliveryRepositoryImpl
import app.order.detail.OrderDetailViewModel
import app.order.history.OrderViewModel
import orderhistory.OrderHistoryMapper
import com.fendavel.shop.data.delivery.network.service.DeliveryService
import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel
import delivery.DeliveryRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import retrofit2.Retrofit

/** The order feature's view models (order detail, tipping, the orders tab); OrderModule loads them. */
object OrderModules {
    val orderModule = module {
        viewModel {
            OrderDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModelOf(::TippingViewModel)
        viewModelOf(::OrderViewModel)
        factoryOf(::OrderHistoryMapper)
        single<DeliveryService> { get<Retrofit>().create(DeliveryService::class.java) }
        single<DeliveryRepository> { DeliveryRepositoryImpl(get(), get()) }
    }
}
