/*
 * Builds one Koin module by hand instead of through the DSL: each binding is a BeanDefinition in
 * the root scope, wrapped in an instance factory and registered with the module's
 * indexPrimaryType. Nearly every binding is Kind.Factory inside a FactoryInstanceFactory, so each
 * lookup runs its lambda again and resolves constructor arguments with get(class, null, null) from
 * the resolving Scope. ProductDiscountResolver is the one singleton; it is also queued as an eager
 * instance when the module carries the created-at-start flag. Several bindings hand construction
 * to factory functions that receive the Scope and a fresh, empty ParametersHolder. The file-level
 * suppression and opt-in let the code reach Koin internals such as _createdAtStart and
 * eagerInstances.
 */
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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/**
 * Because DependencyModules is a Kotlin object, module is built once, on first access to the
 * object, and every caller that loads it receives that same Module instance with all of the
 * registrations below.
 */
object DependencyModules {

    /**
     * Module() is built with its default constructor arguments, and the also block fills it with
     * bindings before it is assigned, so no caller ever sees a partly registered module.
     */
    val module = Module().also { registry: Module ->
        val rootScope = ScopeRegistry.rootScopeQualifier

        // Every definition here passes null as the qualifier, so each type is told apart by its
        // class alone.
        // ShieldRepository is bound by OrderModuleHolder (ShieldClientDefinition), loaded at start.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            ReferralAccountUseCase::class,
            null,
            {
                // The arguments are positional, so their order has to match the
                // ReferralAccountUseCase constructor: the account API first, then the mapper.
                ReferralAccountUseCase(
                    get(CustomerAccountApi::class, null, null),
                    get(ReferralMapper::class, null, null)
                )
            },
            Kind.Factory
        )))


        // Kind.Singleton registers a single instance; it is created eagerly when the module is created at start.
        val productDiscountResolverFactory = SingleInstanceFactory(BeanDefinition(
            rootScope,
            ProductDiscountResolver::class,
            null,
            { ProductDiscountResolver },
            Kind.Singleton
        ))
        // indexPrimaryType files the factory under its primary class, the null qualifier and the
        // root scope qualifier, and that key is what a get for ProductDiscountResolver matches.
        registry.indexPrimaryType(productDiscountResolverFactory)
        // Only this Kind.Singleton definition is passed to registry.eagerInstances, and only when
        // registry._createdAtStart is set; the Kind.Factory definitions skip this step.
        if (registry._createdAtStart) {
            // Entries in eagerInstances are created when Koin builds its eager instances at
            // startup, not on the first get, so a failure in this definition appears at startup
            // instead of at first use.
            registry.eagerInstances.add(productDiscountResolverFactory)
        }


        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            TickerAndOrderWidgetUseCase::class,
            null,
            {
                // Named arguments bind the values by parameter name, not position; dispatcher() is
                // called on the resolved BaseDispatchers each time a new use case is built.
                TickerAndOrderWidgetUseCase(
                    ioDispatcher = get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
                    tickerRepository = get(TickerRepository::class, null, null)
                )
            },
            Kind.Factory
        )))


        // The lambda returns the value named TickerFilter itself instead of calling a constructor,
        // so although the kind is Factory, every lookup yields that same value.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            TickerFilter::class,
            null,
            { TickerFilter },
            Kind.Factory
        )))


        // The constructor takes no arguments, so nothing is resolved from the scope and each
        // lookup simply makes a new instance.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            MapHomeScreenTypeUseCase::class,
            null,
            { MapHomeScreenTypeUseCase() },
            Kind.Factory
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            SaveSelectedDeliveryUseCase::class,
            null,
            { SaveSelectedDeliveryUseCase() },
            Kind.Factory
        )))


        // The promoRepository parameter is filled from the CampaignApi binding, and the dispatcher
        // comes from BaseDispatchers, as with the ticker use case above.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            AutoApplyNewUserUseCase::class,
            null,
            {
                AutoApplyNewUserUseCase(
                    ioDispatcher = get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
                    userSession = get(UserSession::class, null, null),
                    promoRepository = get(CampaignApi::class, null, null)
                )
            },
            Kind.Factory
        )))


        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            CheckReviewPromptUseCase::class,
            null,
            {
                // Any of the three lookups fails when no binding for that class has been loaded,
                // and then no CheckReviewPromptUseCase is created.
                CheckReviewPromptUseCase(
                    dispatcher = get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
                    accountRepository = get(CustomerAccountApi::class, null, null),
                    preference = get(AppPreferences::class, null, null)
                )
            },
            Kind.Factory
        )))


        // The lambda ignores the ParametersHolder given to the definition and passes a new empty
        // one, so parameters a caller supplies to get for NavHostController never reach
        // NavControllerFactory.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            NavHostController::class,
            null,
            { NavControllerFactory(this, ParametersHolder()) },
            Kind.Factory
        )))


        // BrowseDeliveryTypeUseCase comes from DataSourceFactory, which gets the resolving Scope
        // and, as above, an empty ParametersHolder in place of the caller's parameters.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            BrowseDeliveryTypeUseCase::class,
            null,
            { DataSourceFactory(this, ParametersHolder()) },
            Kind.Factory
        )))


        // AppPreferenceHolder is produced by ShieldDataFactory; being a Factory binding, a new
        // result is requested from it on every lookup.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            AppPreferenceHolder::class,
            null,
            { ShieldDataFactory(this, ParametersHolder()) },
            Kind.Factory
        )))


        // AppPreferenceStore is produced by PaymentDataFactory with the same empty-parameter
        // pattern, so call-site parameters are dropped here too.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            AppPreferenceStore::class,
            null,
            { PaymentDataFactory(this, ParametersHolder()) },
            Kind.Factory
        )))


        // HomeViewModel is created by CartViewModelFactory, which is handed the resolving Scope so
        // it can look up its own dependencies, among them the chat and device helpers registered
        // further down.
        val homeViewModelDefinition = BeanDefinition(
            rootScope,
            HomeViewModel::class,
            null,
            { CartViewModelFactory(this, ParametersHolder()) },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(homeViewModelDefinition))


        // HomeScreenViewModel is created by CategoryViewModelFactory, again with the Scope and an
        // empty ParametersHolder.
        val homeScreenViewModelDefinition = BeanDefinition(
            rootScope,
            HomeScreenViewModel::class,
            null,
            { CategoryViewModelFactory(this, ParametersHolder()) },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(homeScreenViewModelDefinition))


        val productViewModelDefinition = BeanDefinition(
            rootScope,
            ProductViewModel::class,
            null,
            {
                // The arguments are positional: the product service first, then the user session.
                ProductViewModel(
                    get(ProductService2::class, null, null),
                    get(UserSession::class, null, null)
                )
            },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(productViewModelDefinition))


        val refundViewModelDefinition = BeanDefinition(
            rootScope,
            RefundViewModel::class,
            null,
            {
                // The only dependency is RefundRepository, found by class alone in the loaded
                // modules.
                RefundViewModel(
                    get(RefundRepository::class, null, null)
                )
            },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(refundViewModelDefinition))


        // CampaignViewModel is created by CheckoutViewModelFactory, which looks up the
        // AlarmScheduler binding registered near the end of this module.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            CampaignViewModel::class,
            null,
            { CheckoutViewModelFactory(this, ParametersHolder()) },
            Kind.Factory
        )))


        // GlobalHomeViewModel is HomeViewModel (typealias), defined above.


        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            EcommerceTracker::class,
            null,
            { AnalyticsViewModelFactory(this, ParametersHolder()) },
            Kind.Factory
        )))


        val superHomeViewModelDefinition = BeanDefinition(
            rootScope,
            SuperHomeViewModel::class,
            null,
            {
                // The nine arguments are positional, so their order must match the
                // SuperHomeViewModel constructor; each class needs exactly one unqualified
                // binding, or Koin throws at the moment this factory runs.
                SuperHomeViewModel(
                    get(UserSession::class, null, null),
                    get(CatalogueService::class, null, null),
                    get(BannerRepository::class, null, null),
                    get(ProductService2::class, null, null),
                    get(CartRepository::class, null, null),
                    get(CampaignApi::class, null, null),
                    get(FavoriteService2::class, null, null),
                    get(CustomerAddressApi::class, null, null),
                    get(CollectiveAnalyticsHolder3::class, null, null)
                )
            },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(superHomeViewModelDefinition))


        val dynamicChannelViewModelDefinition = BeanDefinition(
            rootScope,
            DynamicChannelViewModel::class,
            null,
            {
                // The six positional dependencies are resolved again on every lookup; whether
                // instances such as CartRepository are shared with other view models depends on
                // how those classes are bound.
                DynamicChannelViewModel(
                    get(UserSession::class, null, null),
                    get(AppPreferences::class, null, null),
                    get(CartRepository::class, null, null),
                    get(ProductService2::class, null, null),
                    get(FavoriteService2::class, null, null),
                    get(QuickInvoiceUseCase::class, null, null)
                )
            },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(dynamicChannelViewModelDefinition))


        // No dependencies are resolved, so each lookup returns a new MessageViewModel.
        val messageViewModelDefinition = BeanDefinition(
            rootScope,
            MessageViewModel::class,
            null,
            { MessageViewModel() },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(messageViewModelDefinition))


        val pwpListViewModelDefinition = BeanDefinition(
            rootScope,
            PwpListViewModel::class,
            null,
            {
                // The five arguments are positional and must follow the PwpListViewModel
                // constructor order, beginning with CampaignApi and ending with
                // ProductListTracker.
                PwpListViewModel(
                    get(CampaignApi::class, null, null),
                    get(CartRepository::class, null, null),
                    get(UserSession::class, null, null),
                    get(AppPreferences::class, null, null),
                    get(ProductListTracker::class, null, null)
                )
            },
            Kind.Factory
        )
        registry.indexPrimaryType(FactoryInstanceFactory(pwpListViewModelDefinition))


        // HomeViewModel's chat and device helpers (CartViewModelFactory looks them up).
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            IsRedirectedToChatPageUseCase::class,
            null,
            { IsRedirectedToChatPageUseCase(get(ChatService2::class, null, null)) },
            Kind.Factory
        )))
        // This use case resolves the same ChatService2 binding as the redirect check above;
        // whether both receive one instance depends on the kind of that binding.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            GetActiveRoomIdUseCase::class,
            null,
            { GetActiveRoomIdUseCase(get(ChatService2::class, null, null)) },
            Kind.Factory
        )))
        // androidContext() throws when Koin was started without an Android context, so this
        // binding is resolvable only once the application has supplied one.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            DeviceAttributesUtility::class,
            null,
            { DeviceAttributesUtility(androidContext()) },
            Kind.Factory
        )))


        // CampaignViewModel's flash-sale alarms (CheckoutViewModelFactory looks them up).
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            AlarmScheduler::class,
            null,
            { DefaultAlarmScheduler(AlarmManagerWrapper(androidContext())) },
            Kind.Factory
        )))


        // The orderAnalytics parameter is filled from MultiEngineAnalyticsTracker; like the other
        // named-argument use cases, it receives a dispatcher taken from BaseDispatchers on each
        // creation.
        registry.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(
            rootScope,
            UserPreferenceUseCase::class,
            null,
            {
                UserPreferenceUseCase(
                    ioDispatcher = get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(),
                    userSession = get(UserSession::class, null, null),
                    preference = get(AppPreferences::class, null, null),
                    orderAnalytics = get(MultiEngineAnalyticsTracker::class, null, null)
                )
            },
            Kind.Factory
        )))
    }
}
