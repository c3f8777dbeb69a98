/*
 * Declares a single Koin module. View models are registered with Koin's view model DSL, so they
 * live in the scope of their Android owner. Mappers, repositories and use cases are factories, so
 * every injection gets a new instance. Each constructor parameter is looked up by type among all
 * loaded modules, so a type with no definition fails only when that object is first requested.
 */
package app.order.di2

import app.dispatchers.BaseDispatchers
import app.order.detail.OrderDetailViewModel
import app.order.history.OrderViewModel
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.order.tipping.PaymentRepositories
import app.order.tipping.ReorderUseCase
import app.order.tipping.TippingCallbackUseCase
import app.refund.RequestRefundViewModel
import app.refund.mapper.RefundListDataMapper
import app.velvivel.mapper.CommentReviewMapper
import app.velvivel.mapper.OrderTippingMapper
import mapper.RefundComplaintDataMapper
import orderhistory.OrderHistoryMapper
import order.mapper.OrderDetailMapper
import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel
import reviewpresentation.ProductReviewViewModel
import trackingpresentation.AppInfoManager
import trackingpresentation.LiveTrackingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The order feature's view models (order detail, tipping, refund request, product review, the orders tab) and what
 * they take; OrderModule loads them. OrderViewModel's DeliveryRepository comes from
 * app.cart.di2.CartModule, loaded at start.
 */
object OrderModules {
    val orderModule = module {
        viewModel {
            // There are fourteen get() calls, each resolved by the type of the matching
            // constructor parameter; adding or removing an OrderDetailViewModel constructor
            // parameter needs one get() more or fewer here.
            OrderDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModelOf(::TippingViewModel)
        viewModelOf(::OrderViewModel)
        viewModelOf(::RequestRefundViewModel)
        viewModelOf(::ProductReviewViewModel)
        viewModelOf(::LiveTrackingViewModel)
        factoryOf(::AppInfoManager)
        factoryOf(::OrderHistoryMapper)
        factoryOf(::OrderDetailMapper)
        factoryOf(::RefundListDataMapper)
        factoryOf(::RefundComplaintDataMapper)
        factoryOf(::CommentReviewMapper)
        factoryOf(::OrderTippingMapper)
        factoryOf(::PaymentRepositories)
        // These use cases take the io dispatcher out of BaseDispatchers as their first argument,
        // which factoryOf's constructor reference form cannot express; the remaining arguments are
        // resolved by type.
        factory { ReorderUseCase(get<BaseDispatchers>().io, get()) }
        factory { TippingCallbackUseCase(get<BaseDispatchers>().io, get(), get()) }
        factory { BranchPurchaseAnalyticsUseCase(get<BaseDispatchers>().io, get(), get(), get()) }
    }
}
