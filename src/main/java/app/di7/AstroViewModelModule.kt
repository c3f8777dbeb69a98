/*
 * Registers three Koin view model factories in one module, each resolving its constructor
 * arguments by type from other bindings when the view model is requested. Nothing is built when
 * the module loads, so a missing binding surfaces only when that view model is first asked for.
 * DynamicLandingPageViewModel and ProductListState2 share the session, favorite, cart and
 * quick-invoice dependencies, so changing one of those bindings affects both.
 */
package app.di7

import analytics.branch.BranchTracker
import app.analytics3.DynamicLandingPageViewModel
import app.analytics3.ProductCardAnalytics
import app.analytics.events.FirebaseMixpanelRouter
import app.prefs.AppPreferences
import app.product.remote.DynamicLandingPageService2
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.cart.domain.CartRepository
import com.fendavel.shop.feature.product.wishlist.view.ProductListState2
import customer.api.CustomerAddressApi
import invoice.QuickInvoiceUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import session.UserSession

val viewModelModule = module {

    // Koin's viewModel ties each instance to its owner's Android ViewModel lifecycle, so it
    // outlives configuration changes instead of being rebuilt.
    viewModel {
        // The argument names say repository, but the types passed are services and APIs; Koin
        // resolves by the type given to get.
        DynamicLandingPageViewModel(
            appPreference = get<AppPreferences>(),
            userSession = get<UserSession>(),
            dynamicLandingPageRepository = get<DynamicLandingPageService2>(),
            customerRepository = get<CustomerAddressApi>(),
            favoriteRepository = get<FavoriteService2>(),
            cartRepository = get<CartRepository>(),
            productRepository = get<ProductService2>(),
            quickInvoiceUseCase = get<QuickInvoiceUseCase>()
        )
    }

    viewModel {
        // Two BranchTracker bindings exist, so the named qualifiers pick which one goes to each
        // argument. A missing qualifier fails only when this view model is built.
        ProductCardAnalytics(
            firebaseAnalytics = get<BranchTracker>(qualifier = named("firebase_analytics")),
            mixpanelAnalytics = get<BranchTracker>(qualifier = named("mixpanel_analytics")),
            userSession = get<UserSession>(),
            preference = get<AppPreferences>()
        )
    }

    viewModel {
        // The wishlistTracker argument is filled by type with FirebaseMixpanelRouter rather than a
        // named BranchTracker.
        ProductListState2(
            userSession = get<UserSession>(),
            favoriteService = get<FavoriteService2>(),
            cartRepository = get<CartRepository>(),
            wishlistTracker = get<FirebaseMixpanelRouter>(),
            quickInvoiceUseCase = get<QuickInvoiceUseCase>()
        )
    }
}
