/*
 * Registers the payment feature's use cases and view models with Koin by building the module
 * through Koin's internal API rather than the module DSL, which is why the file suppresses
 * visibility errors and opts into KoinInternalApi. Each registration puts a BeanDefinition in the
 * root scope, with no qualifier and Kind.Factory, inside a FactoryInstanceFactory and indexes it
 * under its primary type only, so a lookup must ask for that exact class. Every lookup builds a
 * new object and resolves its get calls at that moment. PaymentApi, UserSession, BaseDispatchers
 * and the other APIs come from other loaded modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package app.di5

import app.dispatchers.BaseDispatchers
import app.payment.CardApi
import app.payment.GoPayApi
import app.payment.PaymentApi
import app.analytics.events.OrderFailureTracker
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.payment.MidtransApi
import app.payment.card.FetchCreditCardDetailUseCase
import app.payment.card.MidtransPaymentUseCase
import app.payment.card.RegisterCardUseCase
import app.payment.card.UpdateMidtransTokenUseCase
import app.payment.card.XenditPaymentUseCase
import app.payment.presentation.AddCardViewModel
import app.payment.presentation.CardConfirmationViewModel
import app.payment.presentation.CreditCardViewModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.xendit.Xendit
import order.datasource.Logger
import app.payment.card.GetEWalletBalanceUseCase
import app.payment.domain.PaymentSettingDependencies
import app.payment.card.GetGopayBalanceUseCase
import app.payment.card.GetPaymentStatusUseCase
import app.payment.card.PaymentListenUrlUseCase
import app.payment.card.XenditBalanceUseCase
import app.payment.presentation.AppCoroutineDispatchers
import app.payment.presentation.CardListViewModel
import app.payment.presentation.ContinuePaymentViewModel
import app.payment.presentation.CreditDetailViewModel
import app.payment.presentation.LinkOvoViewModel
import app.payment.presentation.OvoSettingViewModel
import app.payment.presentation.PaymentCallbackViewModel
import app.payment.presentation.PaymentSettingViewModel
import app.payment.presentation.PaymentAccountsViewModel
import app.payment.presentation.PaymentStatusViewModel
import app.payment.XenditEWalletApi
import app.payment.presentation.GoPaySettingViewModel
import app.payment.presentation.LinkGoPayViewModel
import app.payment.presentation.LinkShopeePayViewModel
import app.payment.presentation.PaymentResultViewModel
import app.payment.presentation.AstroBalanceViewModel
import app.payment.presentation.PaymentStateViewModel
import app.product.remote.ProductService2
import app.campaign.api.CampaignTracker
import app.payment.presentation.ShopeePaySettingViewModel
import session.UserSession
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/**
 * The payment feature's Koin definitions (PaymentModule loads them): its use cases and view
 * models, each built by its definition in this package, a new instance per request.
 */
object AppModule {
    /**
     * The module is built once, when AppModule is first read. The also block only registers
     * factories and creates none of the objects, so a dependency that cannot be resolved shows up
     * only when a definition is first requested.
     */
    val appModule = Module().also { module ->
        val rootScope = ScopeRegistry.rootScopeQualifier
        // This registration and the ones after it, up to PaymentSettingViewModel, pass definition
        // values declared elsewhere in the package instead of inline lambdas. A plain name reuses
        // one object as the definition. A name called with () creates its definition instance
        // once, when the module is built.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, FetchCreditCardDetailUseCase::class, null, CartFactoryDefinition, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, XenditBalanceUseCase::class, null, DetailFactoryDefinition, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetGopayBalanceUseCase::class, null, ItemFactoryDefinition, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetPaymentStatusUseCase::class, null, OrderRepositoryDefinition, Kind.Factory)))
        // Built with no arguments, so it does not depend on any other definition being loaded.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentListenUrlUseCase::class, null, { PaymentListenUrlUseCase() }, Kind.Factory)))
        // AppCoroutineDispatchers is also a factory, so each consumer gets its own instance rather
        // than a shared one.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AppCoroutineDispatchers::class, null, PrimaryViewModelDefinition(), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CreditDetailViewModel::class, null, CategoryViewModelFactory(), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentCallbackViewModel::class, null, CheckoutViewModelDefinition, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentStatusViewModel::class, null, OrderSummaryViewModelDefinition, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ContinuePaymentViewModel::class, null, OrderViewModelDefinition(), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, OvoSettingViewModel::class, null, PaymentViewModelDefinition(), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, LinkOvoViewModel::class, null, RatingViewModelDefinition(), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardListViewModel::class, null, SecondaryViewModelDefinition(), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentSettingViewModel::class, null, TrackingViewModelDefinition(), Kind.Factory)))
        // The e-wallet activation page's view model (AccountActivationActivity).
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentAccountsViewModel::class, null, { PaymentAccountsViewModel() }, Kind.Factory)))
        // The GoPay and ShopeePay link and setting pages' view models.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GoPaySettingViewModel::class, null, {
            // The balance use case resolved here is the one registered above in this module.
            // Lookups happen on each creation, so the order of registrations inside the module
            // does not matter, as long as every module is loaded before the first request.
            GoPaySettingViewModel(get(GetGopayBalanceUseCase::class, null, null), get(GoPayApi::class, null, null), get(PaymentApi::class, null, null), get(UserSession::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ShopeePaySettingViewModel::class, null, {
            // Unlike the GoPay setting page, ShopeePay reaches its wallet through
            // XenditEWalletApi, which no definition in this module provides.
            ShopeePaySettingViewModel(get(UserSession::class, null, null), get(PaymentApi::class, null, null), get(XenditEWalletApi::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, LinkGoPayViewModel::class, null, {
            // Linking needs only the GoPay API and the session; no balance use case is built for
            // this page.
            LinkGoPayViewModel(get(GoPayApi::class, null, null), get(UserSession::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, LinkShopeePayViewModel::class, null, {
            LinkShopeePayViewModel(get(XenditEWalletApi::class, null, null), get(UserSession::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentResultViewModel::class, null, {
            // This view model gets the whole BaseDispatchers rather than one dispatcher taken from
            // it, so it picks its own threads.
            PaymentResultViewModel(get(BaseDispatchers::class, null, null), get(OrderDataRepository::class, null, null), get(PaymentApi::class, null, null), get(CampaignTracker::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AstroBalanceViewModel::class, null, {
            // All five dependencies are resolved from other modules. Each request builds a new
            // instance, so no state carries over from an earlier page.
            AstroBalanceViewModel(get(PaymentApi::class, null, null), get(OrderDataRepository::class, null, null), get(ProductService2::class, null, null), get(UserSession::class, null, null), get(CampaignTracker::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentStateViewModel::class, null, {
            PaymentStateViewModel(get(PaymentApi::class, null, null))
        }, Kind.Factory)))
        // The saved-card pages: adding a card (tokenized by Xendit, registered with Midtrans and the
        // backend) and paying an order with a saved card.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, RegisterCardUseCase::class, null, {
            // The explicit type argument lets .io be read off the resolved BaseDispatchers. The
            // dispatcher is fixed when the use case is built, so a test that loads its own
            // BaseDispatchers changes it for every instance created afterwards.
            RegisterCardUseCase(get<BaseDispatchers>(BaseDispatchers::class, null, null).io, get(Xendit::class, null, null), get(MidtransApi::class, null, null), get(CardApi::class, null, null), get(PaymentApi::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, AddCardViewModel::class, null, {
            // RegisterCardUseCase is a factory, so this view model and CreditCardViewModel each
            // get their own use case instance, and nothing is shared between them.
            AddCardViewModel(get(RegisterCardUseCase::class, null, null), get(OrderFailureTracker::class, null, null), get(UserSession::class, null, null), get(Logger::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, XenditPaymentUseCase::class, null, {
            XenditPaymentUseCase(get<BaseDispatchers>(BaseDispatchers::class, null, null).io, get(CardApi::class, null, null), get(OrderDataRepository::class, null, null), get(PaymentApi::class, null, null), get(Logger::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, MidtransPaymentUseCase::class, null, {
            // Like the Xendit use case above, this runs on the IO dispatcher. It also takes the
            // session, which is resolved at creation like the rest.
            MidtransPaymentUseCase(get<BaseDispatchers>(BaseDispatchers::class, null, null).io, get(MidtransApi::class, null, null), get(CardApi::class, null, null), get(OrderDataRepository::class, null, null), get(PaymentApi::class, null, null), get(Logger::class, null, null), get(UserSession::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, UpdateMidtransTokenUseCase::class, null, {
            UpdateMidtransTokenUseCase(get<BaseDispatchers>(BaseDispatchers::class, null, null).io, get(MidtransApi::class, null, null), get(CardApi::class, null, null), get(PaymentApi::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardConfirmationViewModel::class, null, {
            // Creating this view model builds the whole chain at once: the card-detail use case
            // and the three payment use cases, each with its own fresh dependencies. A failed
            // lookup anywhere in that chain makes the view model's creation fail.
            CardConfirmationViewModel(get(FetchCreditCardDetailUseCase::class, null, null), get(PaymentApi::class, null, null), get(XenditPaymentUseCase::class, null, null), get(MidtransPaymentUseCase::class, null, null), get(UpdateMidtransTokenUseCase::class, null, null), get(BranchPurchaseAnalyticsUseCase::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CreditCardViewModel::class, null, {
            CreditCardViewModel(get(RegisterCardUseCase::class, null, null), get(PaymentApi::class, null, null), get(Logger::class, null, null))
        }, Kind.Factory)))
        // What ContinuePaymentViewModel and PaymentSettingViewModel are built from.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GetEWalletBalanceUseCase::class, null, {
            // The XenditBalanceUseCase comes from the registration near the top of this module and
            // is created anew for each balance use case.
            GetEWalletBalanceUseCase(get(XenditBalanceUseCase::class, null, null), get(GoPayApi::class, null, null), get(PaymentApi::class, null, null))
        }, Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentSettingDependencies::class, null, {
            // dispatcher() is BaseDispatchers' default and returns io unless the loaded
            // implementation overrides it. AppDispatchers does not override it, so by default this
            // is Dispatchers.IO.
            PaymentSettingDependencies(get<BaseDispatchers>(BaseDispatchers::class, null, null).dispatcher(), get(CardApi::class, null, null), get(PaymentApi::class, null, null))
        }, Kind.Factory)))
    }
}
