/*
 * Builds the Koin dependency graph for the product category, product detail, modifier, campaign
 * and filter screens. Shared services such as the dispatchers and the category list use case are
 * singletons, lighter use cases are factories built on each lookup, and view models come from
 * Koin's viewModel DSL. Use cases take the io dispatcher from the single BaseDispatchers. View
 * models pull these use cases plus services, session and repositories that other loaded modules
 * must register. Definitions are resolved lazily, so a missing binding fails only when something
 * that needs it is first built.
 */
package app.di3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.analytics.events.EcommerceAnalyticsTracker
import app.analytics.events.ViewComponentTracker
import app.cart.domain.CartRepository
import app.dispatchers.BaseDispatchers
import app.dispatchers.AppDispatchers
import app.filter.FilterViewModel
import invoice.QuickInvoiceUseCase
import session.UserSession
import app.util.ImageLoader
import app.product.remote.CatalogueService
import app.product.remote.FavoriteService2
import app.product.remote.ProductTracker
import app.product.remote.ProductService2
import repository.ProductService
import app.prefs.AppPreferences
import customer.api.CustomerAddressApi
import app.velvivel.viewmodel.ProductModifierViewModel
import app.alarm.AlarmScheduler
import app.pdp.viewmodel.CampaignViewModel
import app.pdp.viewmodel.ProductDetailPageViewModel
import app.pdp.viewmodel.SimilarProductViewModel
import app.product.usecase.CampaignPdpUseCase
import app.product.usecase.ActiveProductModifierUseCase
import app.product.usecase.GetInitialModifierUseCase
import app.product.usecase.GetVoucherTermsConditionUseCase
import customer.contract.ImageLoaderService
import app.product.category.DiscountInfoBuilder
import app.product.category.FetchCampaignListUseCase
import app.product.category.FetchCategoryListUseCase
import app.product.category.SuperCategoryFetcher
import app.campaign.api.CampaignApi
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.ProductSubCategoryViewModel
import order.datasource.OrderSettingRepository

val appModule: Module = module {
    // Bound only as ImageLoaderService, so a request for ImageLoader will not resolve.
    single<ImageLoaderService> { ImageLoader() }
    // One dispatcher holder is shared, so every use case below that reads io runs on the same
    // dispatcher.
    single<BaseDispatchers> { AppDispatchers() }
    // As a single, one instance is shared by every ProductCategoryViewModel, unlike the factory
    // use cases beside it.
    single { FetchCategoryListUseCase(get<BaseDispatchers>().io, get<CatalogueService>()) }
    // The lambda returns DiscountInfoBuilder itself rather than calling a constructor, so each
    // lookup yields the same object even though this is a factory.
    factory { DiscountInfoBuilder }
    factory { SuperCategoryFetcher(get<BaseDispatchers>().io, get<CatalogueService>()) }
    factory { FetchCampaignListUseCase(get<BaseDispatchers>().io, get<CampaignApi>()) }
    // QuickInvoiceUseCase is defined in app.cart.di2.CartModule, which the app loads at start.
    factory { GetVoucherTermsConditionUseCase(get<CampaignApi>()) }
    // This and ActiveProductModifierUseCase take the same four dependencies, and a fresh copy of
    // each is built for every ProductModifierViewModel.
    factory {
        GetInitialModifierUseCase(
            get<BaseDispatchers>().io,
            get<ProductService2>(),
            get<CartRepository>(),
            get<UserSession>()
        )
    }
    factory {
        ActiveProductModifierUseCase(
            get<BaseDispatchers>().io,
            get<ProductService2>(),
            get<CartRepository>(),
            get<UserSession>()
        )
    }
    // All seventeen arguments are resolved by explicit type, and any one of them without a binding
    // makes creating this view model throw.
    viewModel {
        ProductCategoryViewModel(
            get<UserSession>(),
            get<AppPreferences>(),
            get<BaseDispatchers>(),
            get<EcommerceAnalyticsTracker>(),
            get<ViewComponentTracker>(),
            get<CustomerAddressApi>(),
            get<FavoriteService2>(),
            get<CartRepository>(),
            get<CatalogueService>(),
            get<OrderSettingRepository>(),
            get<FetchCategoryListUseCase>(),
            get<SuperCategoryFetcher>(),
            get<QuickInvoiceUseCase>(),
            get<DiscountInfoBuilder>(),
            get<ProductTracker>(),
            get<ProductService2>(),
            get<FetchCampaignListUseCase>()
        )
    }
    // CampaignPdpUseCase is built inline rather than registered, so it cannot be injected
    // elsewhere and each view model gets its own.
    viewModel { CampaignViewModel(CampaignPdpUseCase(get<CampaignApi>()), get<UserSession>(), get<AlarmScheduler>()) }
    // Untyped get() calls take their types from the constructor's parameter types, so changing
    // that constructor changes what is resolved here without any edit.
    viewModel { ProductDetailPageViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SimilarProductViewModel(get(), get(), get(), get(), get()) }
    viewModel {
        ProductModifierViewModel(
            get<GetInitialModifierUseCase>(),
            get<ActiveProductModifierUseCase>(),
            get<DiscountInfoBuilder>()
        )
    }
    // This takes ProductService from the repository package, not the ProductService2 that the
    // other view models use.
    viewModel {
        ProductSubCategoryViewModel(
            get<BaseDispatchers>(),
            get<UserSession>(),
            get<AppPreferences>(),
            get<ProductService>()
        )
    }
    // Named arguments keep this correct if the parameter order changes, but each type is still
    // inferred from the constructor.
    viewModel {
        FilterViewModel(
            stringToFitScreenUseCase = get(),
            getCategoryAttributeUseCase = get(),
            userSession = get()
        )
    }
}
