package app.orderdata.di

import app.di.scope.ScopeRegistry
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
import definitions.BeanDefinition
import dsl.module
import factories.DefinitionFactory
import order.datasource.Logger
import order.datasource.OrderReviewRepository
import order.datasource.OrderSettingRepository
import order.datasource.RefundRepository
import registration.StringJoiner
import retrofit2.Retrofit
import shield.ShieldRepository

/**
 * Every definition here goes to the root scope with no qualifier, so each class can be bound only
 * once in this module.
 */
object OrderModuleHolder { val orderModule = module {
    // One root qualifier shared by all of the module's definitions.
    val rootScope = ScopeRegistry.rootScopeQualifier
    // Last BeanDefinition argument: 1 = single definition, 2 = factory definition
    val orderSettingServiceInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderSettingService::class, null, orderSettingServiceDefinition, 1), this
    )
    // Singles are kept in createdInstances only when defaultAllowOverride is set; otherwise they
    // are only registered.
    if (defaultAllowOverride) {
        createdInstances.add(orderSettingServiceInstance)
    }
    val orderServiceInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderService::class, null, orderServiceDefinition, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderServiceInstance)
    }
    // The inline lambda matches the named service definitions: it resolves Retrofit from the scope
    // and creates the interface.
    val tippingServiceInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, TippingService::class, null, { get<Retrofit>().create(TippingService::class.java) }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(tippingServiceInstance)
    }
    val refundServiceInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, RefundService::class, null, { get<Retrofit>().create(RefundService::class.java) }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(refundServiceInstance)
    }
    val orderSettingRepositoryInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderSettingRepository::class, null, orderSettingRepositoryDefinition, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderSettingRepositoryInstance)
    }
    // These three are type 2 factory definitions, which produce a new instance on each lookup.
    // They go through StringJoiner and are never added to createdInstances.
    StringJoiner.registerFactory(
        BeanDefinition(rootScope, OrderAnalysisModelFactory::class, null, orderAnalysisModelFactoryDefinition, 2), this
    )
    StringJoiner.registerFactory(
        BeanDefinition(rootScope, Logger::class, null, orderDataApiAnalyzerDefinition, 2), this
    )
    StringJoiner.registerFactory(
        BeanDefinition(rootScope, ShieldRepository::class, null, shieldClientDefinition, 2), this
    )
    // Registered after the analysis factory, logger and shield client it may resolve. That
    // ordering holds only if resolution happens eagerly.
    val orderDataRepositoryInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderDataRepository::class, null, orderDataRepositoryDefinition, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderDataRepositoryInstance)
    }
    // Bound to orderTippingDefinition, so lookups for OrderReviewRepository get the
    // TippingRepositoryImpl that definition builds.
    val orderReviewRepositoryInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderReviewRepository::class, null, orderTippingDefinition, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderReviewRepositoryInstance)
    }
    // refundDefinition looks up the seven mapper and service singles registered further down.
    val refundRepositoryInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, RefundRepository::class, null, refundDefinition, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(refundRepositoryInstance)
    }
    // The four get() calls are resolved by their parameter types from the root scope.
    val orderCancelResponseMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderCancelResponseMapper::class, null, {
               // Each argument must already have a binding in a reachable scope, or resolution
               // fails when the single is created.
               OrderCancelResponseMapper(get(), get(), get(), get())
        }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderCancelResponseMapperInstance)
    }
    val orderCancelReasonMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderCancelReasonMapper::class, null, { OrderCancelReasonMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderCancelReasonMapperInstance)
    }
    val paymentStatusMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, PaymentStatusMapper::class, null, { PaymentStatusMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(paymentStatusMapperInstance)
    }
    val refundDetailMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, RefundDetailMapper::class, null, { RefundDetailMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(refundDetailMapperInstance)
    }
    val refundRequestMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, RefundRequestMapper::class, null, { RefundRequestMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(refundRequestMapperInstance)
    }
    val refundProofMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, RefundProofMapper::class, null, { RefundProofMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(refundProofMapperInstance)
    }
    val refundEligibilityMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, RefundEligibilityMapper::class, null, { RefundEligibilityMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(refundEligibilityMapperInstance)
    }
    val compensationAmountMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, CompensationAmountMapper::class, null, { CompensationAmountMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(compensationAmountMapperInstance)
    }
    val refundPointMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, RefundPointMapper::class, null, { RefundPointMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(refundPointMapperInstance)
    }
    // The single get() is resolved by the type of the constructor parameter.
    val orderSettingSecondaryMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderSettingSecondaryMapper::class, null, { OrderSettingSecondaryMapper(get()) }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderSettingSecondaryMapperInstance)
    }
    val orderCalculateMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderCalculateMapper::class, null, { OrderCalculateMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderCalculateMapperInstance)
    }
    // Depends on one more binding, resolved by type from the scope.
    val orderDetailMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderDetailMapper::class, null, { OrderDetailMapper(get()) }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderDetailMapperInstance)
    }
    val currentMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, CurrentMapper::class, null, { CurrentMapper(get()) }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(currentMapperInstance)
    }
    val shareReferralMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, ShareReferralMapper::class, null, { ShareReferralMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(shareReferralMapperInstance)
    }
    val orderSettingMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderSettingMapper::class, null, { OrderSettingMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderSettingMapperInstance)
    }
    val createOrderResponseMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, CreateOrderResponseMapper::class, null, { CreateOrderResponseMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(createOrderResponseMapperInstance)
    }
    val orderWidgetMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, OrderWidgetMapper::class, null, { OrderWidgetMapper() }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(orderWidgetMapperInstance)
    }
    // Two dependencies are resolved by type; if both have the same type, they resolve to the same
    // binding.
    val reorderMapperInstance = DefinitionFactory.registerSingle(
        BeanDefinition(rootScope, ReorderMapper::class, null, { ReorderMapper(get(), get()) }, 1), this
    )
    if (defaultAllowOverride) {
        createdInstances.add(reorderMapperInstance)
    }
}
}
