@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di.modules2

import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.MultiEngineAnalyticsTracker
import app.analytics.events.ProductListTracker
import androidx.navigation.NavHostController
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.DynamicChannelViewModel
import app.home.viewmodel.HomeScreenViewModel
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.MessageViewModel
import app.home.viewmodel.ProductViewModel
import app.home.viewmodel.PwpListViewModel
import app.home.viewmodel.RefundViewModel
import app.home.viewmodel.SuperHomeViewModel
import org.koin.core.parameter.ParametersHolder
import app.product.remote.CatalogueService
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.prefs.AppPreferences
import customer.mapper.ReferralMapper
import invoice.QuickInvoiceUseCase
import customer.api.CustomerAccountApi
import customer.api.CustomerAddressApi
import ticker.AppPreferenceHolder
import ticker.AppPreferenceStore
import ticker.AutoApplyNewUserUseCase
import ticker.BrowseDeliveryTypeUseCase
import ticker.CheckReviewPromptUseCase
import ticker.MapHomeScreenTypeUseCase
import ticker.ProductDiscountResolver
import ticker.ReferralAccountUseCase
import ticker.SaveSelectedDeliveryUseCase
import ticker.TickerAndOrderWidgetUseCase
import ticker.TickerFilter
import ticker.UserPreferenceUseCase
import app.refund.RefundRepository
import session.UserSession
import app.ticker.contract.TickerRepository
import app.campaign.api.BannerRepository
import app.campaign.api.CampaignApi
import app.cart.domain.CartRepository
import app.dispatchers.BaseDispatchers
import app.cache.ChatService2
import app.alarm.AlarmManagerWrapper
import app.alarm.AlarmScheduler
import app.alarm.DefaultAlarmScheduler
import app.chat.usecase.GetActiveRoomIdUseCase
import app.chat.usecase.IsRedirectedToChatPageUseCase
import attributes.DeviceAttributesUtility
import org.koin.android.ext.koin.androidContext
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi

/**
 * Kotlin initializes this object on first access, so the module and all its definitions are built
 * once, when DependencyModules is first read.
 */
object DependencyModules {

    /**
     * Every dependency lookup sits inside a definition lambda, so types such as UserSession or
     * CartRepository need not be registered in this file or before these entries; they only have
     * to be resolvable when a lambda runs.
     */
    val module = Module().also { registry: Module ->
        val rootScope = ScopeRegistry.rootScopeQualifier

        // Every definition here passes null as the qualifier, so each type is told apart by its
        // class alone.
        // ShieldRepository is bound by OrderModuleHolder (ShieldClientDefinition), loaded at start.
        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            ReferralAccountUseCase::class,
            null,
            { scope, _ ->
                ReferralAccountUseCase(
                    scope.a(null, CustomerAccountApi::class, null),
                    scope.a(null, ReferralMapper::class, null)
                )
            },
            2
        )))


        // Kind 1 registers a single instance; it is created eagerly when the module is created at start.
        val productDiscountResolverFactory = SingleInstanceFactory(nd0.a_2(
            rootScope,
            ProductDiscountResolver::class,
            null,
            { _, _ -> ProductDiscountResolver },
            1
        ))
        registry.indexPrimaryType(productDiscountResolverFactory)
        // Only this kind 1 definition is passed to registry.eagerInstances, and only when
        // registry._createdAtStart is set; the kind 2 definitions skip this step.
        if (registry._createdAtStart) {
            registry.eagerInstances.add(productDiscountResolverFactory)
        }


        // Only the dispatcher property is read from BaseDispatchers, once per construction, so the
        // use case keeps that value rather than the BaseDispatchers instance.
        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            TickerAndOrderWidgetUseCase::class,
            null,
            { scope, _ ->
                TickerAndOrderWidgetUseCase(
                    ioDispatcher = scope.a<BaseDispatchers>(null, BaseDispatchers::class, null).dispatcher(),
                    tickerRepository = scope.a(null, TickerRepository::class, null)
                )
            },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            TickerFilter::class,
            null,
            { _, _ -> TickerFilter },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            MapHomeScreenTypeUseCase::class,
            null,
            { _, _ -> MapHomeScreenTypeUseCase() },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            SaveSelectedDeliveryUseCase::class,
            null,
            { _, _ -> SaveSelectedDeliveryUseCase() },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            AutoApplyNewUserUseCase::class,
            null,
            { scope, _ ->
                AutoApplyNewUserUseCase(
                    ioDispatcher = scope.a<BaseDispatchers>(null, BaseDispatchers::class, null).dispatcher(),
                    userSession = scope.a(null, UserSession::class, null),
                    promoRepository = scope.a(null, CampaignApi::class, null)
                )
            },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            CheckReviewPromptUseCase::class,
            null,
            { scope, _ ->
                CheckReviewPromptUseCase(
                    dispatcher = scope.a<BaseDispatchers>(null, BaseDispatchers::class, null).dispatcher(),
                    accountRepository = scope.a(null, CustomerAccountApi::class, null),
                    preference = scope.a(null, AppPreferences::class, null)
                )
            },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            NavHostController::class,
            null,
            { scope, _ -> NavControllerFactory(scope.scope, ParametersHolder()) },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            BrowseDeliveryTypeUseCase::class,
            null,
            { scope, _ -> DataSourceFactory(scope.scope, ParametersHolder()) },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            AppPreferenceHolder::class,
            null,
            { scope, _ -> ShieldDataFactory(scope.scope, ParametersHolder()) },
            2
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            AppPreferenceStore::class,
            null,
            { scope, _ -> PaymentDataFactory(scope.scope, ParametersHolder()) },
            2
        )))


        val homeViewModelDefinition = nd0.a_2(
            rootScope,
            HomeViewModel::class,
            null,
            { vmScope, _ -> CartViewModelFactory(vmScope.scope, ParametersHolder()) },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(homeViewModelDefinition))


        val homeScreenViewModelDefinition = nd0.a_2(
            rootScope,
            HomeScreenViewModel::class,
            null,
            { vmScope, _ -> CategoryViewModelFactory(vmScope.scope, ParametersHolder()) },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(homeScreenViewModelDefinition))


        val productViewModelDefinition = nd0.a_2(
            rootScope,
            ProductViewModel::class,
            null,
            { vmScope, _ ->
                ProductViewModel(
                    vmScope.a(null, ProductService2::class, null),
                    vmScope.a(null, UserSession::class, null)
                )
            },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(productViewModelDefinition))


        val refundViewModelDefinition = nd0.a_2(
            rootScope,
            RefundViewModel::class,
            null,
            { vmScope, _ ->
                RefundViewModel(
                    vmScope.a(null, RefundRepository::class, null)
                )
            },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(refundViewModelDefinition))


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            CampaignViewModel::class,
            null,
            { vmScope, _ -> CheckoutViewModelFactory(vmScope.scope, ParametersHolder()) },
            2
        )))


        // GlobalHomeViewModel is HomeViewModel (typealias), defined above.


        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            EcommerceTracker::class,
            null,
            { vmScope, _ -> AnalyticsViewModelFactory(vmScope.scope, ParametersHolder()) },
            2
        )))


        // Arguments are positional, so their order must follow the SuperHomeViewModel constructor;
        // all nine lookups run each time this lambda is invoked.
        val superHomeViewModelDefinition = nd0.a_2(
            rootScope,
            SuperHomeViewModel::class,
            null,
            { vmScope, _ ->
                SuperHomeViewModel(
                    vmScope.a(null, UserSession::class, null),
                    vmScope.a(null, CatalogueService::class, null),
                    vmScope.a(null, BannerRepository::class, null),
                    vmScope.a(null, ProductService2::class, null),
                    vmScope.a(null, CartRepository::class, null),
                    vmScope.a(null, CampaignApi::class, null),
                    vmScope.a(null, FavoriteService2::class, null),
                    vmScope.a(null, CustomerAddressApi::class, null),
                    vmScope.a(null, CollectiveAnalyticsHolder3::class, null)
                )
            },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(superHomeViewModelDefinition))


        // Positional as well, so the six lookups must stay in the DynamicChannelViewModel
        // constructor's order.
        val dynamicChannelViewModelDefinition = nd0.a_2(
            rootScope,
            DynamicChannelViewModel::class,
            null,
            { vmScope, _ ->
                DynamicChannelViewModel(
                    vmScope.a(null, UserSession::class, null),
                    vmScope.a(null, AppPreferences::class, null),
                    vmScope.a(null, CartRepository::class, null),
                    vmScope.a(null, ProductService2::class, null),
                    vmScope.a(null, FavoriteService2::class, null),
                    vmScope.a(null, QuickInvoiceUseCase::class, null)
                )
            },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(dynamicChannelViewModelDefinition))


        val messageViewModelDefinition = nd0.a_2(
            rootScope,
            MessageViewModel::class,
            null,
            { _, _ -> MessageViewModel() },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(messageViewModelDefinition))


        val pwpListViewModelDefinition = nd0.a_2(
            rootScope,
            PwpListViewModel::class,
            null,
            { vmScope, _ ->
                PwpListViewModel(
                    vmScope.a(null, CampaignApi::class, null),
                    vmScope.a(null, CartRepository::class, null),
                    vmScope.a(null, UserSession::class, null),
                    vmScope.a(null, AppPreferences::class, null),
                    vmScope.a(null, ProductListTracker::class, null)
                )
            },
            2
        )
        registry.indexPrimaryType(FactoryInstanceFactory(pwpListViewModelDefinition))


        // HomeViewModel's chat and device helpers (CartViewModelFactory looks them up).
        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            IsRedirectedToChatPageUseCase::class,
            null,
            { scope, _ -> IsRedirectedToChatPageUseCase(scope.a(null, ChatService2::class, null)) },
            2
        )))
        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            GetActiveRoomIdUseCase::class,
            null,
            { scope, _ -> GetActiveRoomIdUseCase(scope.a(null, ChatService2::class, null)) },
            2
        )))
        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            DeviceAttributesUtility::class,
            null,
            { scope, _ -> DeviceAttributesUtility(scope.scope.androidContext()) },
            2
        )))


        // CampaignViewModel's flash-sale alarms (CheckoutViewModelFactory looks them up).
        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            AlarmScheduler::class,
            null,
            { scope, _ -> DefaultAlarmScheduler(AlarmManagerWrapper(scope.scope.androidContext())) },
            2
        )))


        // The lookups use named arguments, so their order can change without changing which
        // parameter each one fills.
        registry.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(
            rootScope,
            UserPreferenceUseCase::class,
            null,
            { scope, _ ->
                UserPreferenceUseCase(
                    ioDispatcher = scope.a<BaseDispatchers>(null, BaseDispatchers::class, null).dispatcher(),
                    userSession = scope.a(null, UserSession::class, null),
                    preference = scope.a(null, AppPreferences::class, null),
                    orderAnalytics = scope.a(null, MultiEngineAnalyticsTracker::class, null)
                )
            },
            2
        )))
    }
}
