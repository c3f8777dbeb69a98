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

/**
 * The payment feature's Koin definitions (PaymentModule loads them): its use cases and view
 * models, each built by its definition in this package, a new instance per request.
 */
object AppModule {
    val appModule = Module().also { module ->
        val rootScope = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, FetchCreditCardDetailUseCase::class, null, CartFactoryDefinition, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, XenditBalanceUseCase::class, null, DetailFactoryDefinition, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, GetGopayBalanceUseCase::class, null, ItemFactoryDefinition, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, GetPaymentStatusUseCase::class, null, OrderRepositoryDefinition, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentListenUrlUseCase::class, null, { _, _ -> PaymentListenUrlUseCase() }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, AppCoroutineDispatchers::class, null, PrimaryViewModelDefinition(), 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, CreditDetailViewModel::class, null, CategoryViewModelFactory(), 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentCallbackViewModel::class, null, CheckoutViewModelDefinition, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentStatusViewModel::class, null, OrderSummaryViewModelDefinition, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, ContinuePaymentViewModel::class, null, OrderViewModelDefinition(), 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, OvoSettingViewModel::class, null, PaymentViewModelDefinition(), 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, LinkOvoViewModel::class, null, RatingViewModelDefinition(), 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, CardListViewModel::class, null, SecondaryViewModelDefinition(), 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentSettingViewModel::class, null, TrackingViewModelDefinition(), 2)))
        // The e-wallet activation page's view model (AccountActivationActivity).
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentAccountsViewModel::class, null, { _, _ -> PaymentAccountsViewModel() }, 2)))
        // The GoPay and ShopeePay link and setting pages' view models.
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, GoPaySettingViewModel::class, null, { scope, _ ->
            GoPaySettingViewModel(scope.a(null, GetGopayBalanceUseCase::class, null) as GetGopayBalanceUseCase, scope.a(null, GoPayApi::class, null) as GoPayApi, scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, UserSession::class, null) as UserSession)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, ShopeePaySettingViewModel::class, null, { scope, _ ->
            ShopeePaySettingViewModel(scope.a(null, UserSession::class, null) as UserSession, scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, XenditEWalletApi::class, null) as XenditEWalletApi)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, LinkGoPayViewModel::class, null, { scope, _ ->
            LinkGoPayViewModel(scope.a(null, GoPayApi::class, null) as GoPayApi, scope.a(null, UserSession::class, null) as UserSession)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, LinkShopeePayViewModel::class, null, { scope, _ ->
            LinkShopeePayViewModel(scope.a(null, XenditEWalletApi::class, null) as XenditEWalletApi, scope.a(null, UserSession::class, null) as UserSession)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentResultViewModel::class, null, { scope, _ ->
            PaymentResultViewModel(scope.a(null, BaseDispatchers::class, null) as BaseDispatchers, scope.a(null, OrderDataRepository::class, null) as OrderDataRepository, scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, CampaignTracker::class, null) as CampaignTracker)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, AstroBalanceViewModel::class, null, { scope, _ ->
            AstroBalanceViewModel(scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, OrderDataRepository::class, null) as OrderDataRepository, scope.a(null, ProductService2::class, null) as ProductService2, scope.a(null, UserSession::class, null) as UserSession, scope.a(null, CampaignTracker::class, null) as CampaignTracker)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentStateViewModel::class, null, { scope, _ ->
            PaymentStateViewModel(scope.a(null, PaymentApi::class, null) as PaymentApi)
        }, 2)))
        // The saved-card pages: adding a card (tokenized by Xendit, registered with Midtrans and the
        // backend) and paying an order with a saved card.
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, RegisterCardUseCase::class, null, { scope, _ ->
            RegisterCardUseCase((scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).io, scope.a(null, Xendit::class, null) as Xendit, scope.a(null, MidtransApi::class, null) as MidtransApi, scope.a(null, CardApi::class, null) as CardApi, scope.a(null, PaymentApi::class, null) as PaymentApi)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, AddCardViewModel::class, null, { scope, _ ->
            AddCardViewModel(scope.a(null, RegisterCardUseCase::class, null) as RegisterCardUseCase, scope.a(null, OrderFailureTracker::class, null) as OrderFailureTracker, scope.a(null, UserSession::class, null) as UserSession, scope.a(null, Logger::class, null) as Logger)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, XenditPaymentUseCase::class, null, { scope, _ ->
            XenditPaymentUseCase((scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).io, scope.a(null, CardApi::class, null) as CardApi, scope.a(null, OrderDataRepository::class, null) as OrderDataRepository, scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, Logger::class, null) as Logger)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, MidtransPaymentUseCase::class, null, { scope, _ ->
            MidtransPaymentUseCase((scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).io, scope.a(null, MidtransApi::class, null) as MidtransApi, scope.a(null, CardApi::class, null) as CardApi, scope.a(null, OrderDataRepository::class, null) as OrderDataRepository, scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, Logger::class, null) as Logger, scope.a(null, UserSession::class, null) as UserSession)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, UpdateMidtransTokenUseCase::class, null, { scope, _ ->
            UpdateMidtransTokenUseCase((scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).io, scope.a(null, MidtransApi::class, null) as MidtransApi, scope.a(null, CardApi::class, null) as CardApi, scope.a(null, PaymentApi::class, null) as PaymentApi)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, CardConfirmationViewModel::class, null, { scope, _ ->
            CardConfirmationViewModel(scope.a(null, FetchCreditCardDetailUseCase::class, null) as FetchCreditCardDetailUseCase, scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, XenditPaymentUseCase::class, null) as XenditPaymentUseCase, scope.a(null, MidtransPaymentUseCase::class, null) as MidtransPaymentUseCase, scope.a(null, UpdateMidtransTokenUseCase::class, null) as UpdateMidtransTokenUseCase, scope.a(null, BranchPurchaseAnalyticsUseCase::class, null) as BranchPurchaseAnalyticsUseCase)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, CreditCardViewModel::class, null, { scope, _ ->
            CreditCardViewModel(scope.a(null, RegisterCardUseCase::class, null) as RegisterCardUseCase, scope.a(null, PaymentApi::class, null) as PaymentApi, scope.a(null, Logger::class, null) as Logger)
        }, 2)))
        // What ContinuePaymentViewModel and PaymentSettingViewModel are built from.
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, GetEWalletBalanceUseCase::class, null, { scope, _ ->
            GetEWalletBalanceUseCase(scope.a(null, XenditBalanceUseCase::class, null) as XenditBalanceUseCase, scope.a(null, GoPayApi::class, null) as GoPayApi, scope.a(null, PaymentApi::class, null) as PaymentApi)
        }, 2)))
        module.indexPrimaryType(FactoryInstanceFactory(nd0.a_2(rootScope, PaymentSettingDependencies::class, null, { scope, _ ->
            PaymentSettingDependencies((scope.a(null, BaseDispatchers::class, null) as BaseDispatchers).dispatcher(), scope.a(null, CardApi::class, null) as CardApi, scope.a(null, PaymentApi::class, null) as PaymentApi)
        }, 2)))
    }
}
