/*
 * Builds the Koin module for order data: Retrofit-created services, the order, tipping and refund
 * repositories, and stateless response mappers. A single entry gives one shared instance per Koin
 * container, created on first lookup. Koin resolves the get calls inside each definition at that
 * moment, so the order of declarations here does not matter. Retrofit is taken from the container
 * rather than declared in this module. Named definitions such as refundDefinition pull their
 * services and mappers from the same container, so each repository shares the mapper singletons
 * listed below.
 */
package app.orderdata.di

import app.mapper.order.CompensationAmountMapper
import app.mapper.order.CreateOrderResponseMapper
import app.mapper.order.CurrentMapper
import app.mapper.order.OrderCalculateMapper
import app.mapper.order.OrderCancelReasonMapper
import app.mapper.order.OrderCancelResponseMapper
import app.mapper.order.OrderDetailMapper
import app.mapper.order.OrderSettingMapper
import app.mapper.order.OrderSettingSecondaryMapper
import app.mapper.order.OrderWidgetMapper
import app.mapper.order.PaymentStatusMapper
import app.mapper.order.RefundDetailMapper
import app.mapper.order.RefundEligibilityMapper
import app.mapper.order.RefundPointMapper
import app.mapper.order.RefundProofMapper
import app.mapper.order.RefundRequestMapper
import app.mapper.order.ReorderMapper
import app.mapper.order.ShareReferralMapper
import com.fendavel.shop.data.orderdata.model.OrderAnalysisModelFactory
import com.fendavel.shop.data.orderdata.network.service.OrderService
import com.fendavel.shop.data.orderdata.network.service.OrderSettingService
import com.fendavel.shop.data.orderdata.network.service.RefundService
import com.fendavel.shop.data.orderdata.network.service.TippingService
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import org.koin.dsl.module
import order.datasource.Logger
import order.datasource.OrderReviewRepository
import order.datasource.OrderSettingRepository
import order.datasource.RefundRepository
import retrofit2.Retrofit
import shield.ShieldRepository

object OrderModuleHolder { val orderModule = module {
    single<OrderSettingService>(definition = orderSettingServiceDefinition)
    single<OrderService>(definition = orderServiceDefinition)
    // Same pattern as orderServiceDefinition, written inline: the shared Retrofit instance
    // generates the TippingService implementation from the interface.
    single<TippingService> { get<Retrofit>().create(TippingService::class.java) }
    single<RefundService> { get<Retrofit>().create(RefundService::class.java) }
    single<OrderSettingRepository>(definition = OrderSettingDefinition)
    // These three are factory definitions, which produce a new instance on each lookup.
    factory<OrderAnalysisModelFactory>(definition = OrderAnalysisModelFactoryDefinition)
    factory<Logger>(definition = OrderAnalysisDefinition)
    factory<ShieldRepository>(definition = ShieldClientDefinition)
    single<OrderDataRepository>(definition = OrderDataRepositoryDefinition)
    // orderTippingDefinition builds a TippingRepositoryImpl, so that class must implement
    // OrderReviewRepository for this binding to compile.
    single<OrderReviewRepository>(definition = orderTippingDefinition)
    // refundDefinition resolves RefundService and six mappers, all of which are declared as
    // singles in this module.
    single<RefundRepository>(definition = refundDefinition)
    // The mappers take no constructor arguments; because they are singles, one instance of each is
    // shared by every consumer that asks for it, such as the RefundRepositoryImpl that
    // refundDefinition builds.
    single<OrderCancelResponseMapper> { OrderCancelResponseMapper() }
    single<OrderCancelReasonMapper> { OrderCancelReasonMapper() }
    single<PaymentStatusMapper> { PaymentStatusMapper() }
    single<RefundDetailMapper> { RefundDetailMapper() }
    single<RefundRequestMapper> { RefundRequestMapper() }
    single<RefundProofMapper> { RefundProofMapper() }
    single<RefundEligibilityMapper> { RefundEligibilityMapper() }
    single<CompensationAmountMapper> { CompensationAmountMapper() }
    single<RefundPointMapper> { RefundPointMapper() }
    single<OrderSettingSecondaryMapper> { OrderSettingSecondaryMapper() }
    single<OrderCalculateMapper> { OrderCalculateMapper() }
    single<OrderDetailMapper> { OrderDetailMapper() }
    single<CurrentMapper> { CurrentMapper() }
    single<ShareReferralMapper> { ShareReferralMapper() }
    single<OrderSettingMapper> { OrderSettingMapper() }
    single<CreateOrderResponseMapper> { CreateOrderResponseMapper() }
    single<OrderWidgetMapper> { OrderWidgetMapper() }
    single<ReorderMapper> { ReorderMapper() }
}
}
