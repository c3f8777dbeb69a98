/*
 * Declares the Koin module for the cart and order features: one shared SettingsSource, use cases
 * and services built new on each request, and view models scoped to their ViewModelStore owners.
 * Custom definitions come from the Function2 objects in this package, while factoryOf and
 * viewModelOf resolve every constructor argument by type. Koin resolves each type when it is
 * requested, so the order of declarations here does not change what is injected.
 */
package app.di8

import app.cart.delivery.WelroTraUseCase
import app.cart.delivery.EmptyService
import app.cart.delivery.GetCartLinkedPaymentUseCase
import app.cart.delivery.GetGoPayStatusUseCase
import app.cart.delivery.GetPromoVoucherListUseCase
import app.cart.delivery.GetVoucherConfigUseCase
import app.cart.delivery.GetVoucherTermsConditionUseCase
import app.cart.delivery.PromoCodeValidator
import app.cart.presentation.AddressViewModel
import app.cart.presentation.CartPaymentViewModel
import app.cart.presentation.CartStateViewModel
import app.cart.presentation.ProductViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.NullableStateViewModel
import app.cart.presentation.RefundViewModel
import app.cart.presentation.VoucherViewModel
import app.cart.presentation.PromoViewModel
import settings.SettingsSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The module is built once, when OrderModule is first accessed, and must be loaded into Koin
 * before any of its types are requested.
 */
object OrderModule { val module =

    module {

        // One shared instance; every request for SettingsSource receives what
        // ProfileServiceDefinition builds.
        single<SettingsSource>(definition = ProfileServiceDefinition)

        // factoryOf resolves each constructor parameter of EmptyService with get(), the same as a
        // hand-written definition would.
        factoryOf(::EmptyService)
        factory(definition = MapServiceFactory)
        factory(definition = DataServiceFactory)
        factoryOf(::GetGoPayStatusUseCase)
        factoryOf(::GetPromoVoucherListUseCase)
        factoryOf(::GetVoucherConfigUseCase)
        factoryOf(::GetVoucherTermsConditionUseCase)
        factoryOf(::PromoCodeValidator)
        factory(definition = OrderSummaryDefinition)
        // A Function2 object fits as a definition because a function type whose first parameter is
        // Scope is interchangeable with Scope.(ParametersHolder) -> T.
        factory(definition = CheckoutDefinition)
        factoryOf(::WelroTraUseCase)

        viewModel(definition = OrderHistoryViewModelDefinition)

        viewModel(definition = ReviewViewModelDefinition)

        viewModel(definition = ProductDetailViewModelDefinition)
        viewModelOf(::PromoViewModel)

        viewModelOf(::AddressViewModel)

        viewModelOf(::ProductViewModel)

        viewModelOf(::CartStateViewModel)

        viewModelOf(::LoyaltyCartViewModel)

        viewModelOf(::VoucherViewModel)

        // Plain factory, so each injection builds a new CartPaymentViewModel instead of reusing
        // one held by a ViewModelStore.
        factoryOf(::CartPaymentViewModel)
        
        viewModel(definition = AnalyticsViewModelDefinition)
        viewModelOf(::NullableStateViewModel)

        viewModel(definition = EmptyViewModelDefinition)
        factory(definition = CoreServiceFactory)
        viewModelOf(::RefundViewModel)
    }
}
