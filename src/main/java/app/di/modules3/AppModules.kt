package app.di.modules3

import app.analytics.events.ViewComponentTracker
import app.prefs.AppPreferences
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.search.SearchAnalyticsViewModel
import app.search.SearchAnalyticsViewModel2
import app.search.SearchAttributeViewModel
import app.search.attribute.FilterAttributeFetcher
import app.search.attribute.SearchAttributeFetcher
import app.search.attribute.StringToFitScreenUseCase
import app.search.domain.SearchFilterUseCase
import app.search.domain.SearchProductUseCaseV2
import app.search.domain.SearchResultTotalCountUseCase
import app.search2.AutoCompleteSource
import app.cart.domain.CartRepository
import com.fendavel.shop.feature.search.view.presentation.SearchProductViewModel
import customer.api.CustomerAddressApi
import app.dispatchers.BaseDispatchers
import invoice.QuickInvoiceUseCase
import keyword.PopularKeywordRepository
import order.datasource.OrderSettingRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import session.UserSession

object AppModules {
    val appModule = module {

        // Each argument is resolved by the explicit type in get<...>(), not by the parameter name.
        // Each name receives whatever binding exists for that type.
        viewModel{
            // ViewModel
            SearchProductViewModel(
                editorConfig = get<UserSession>(),
                resolveSdkAndroid = get<AppPreferences>(),
                doneHandler = get<CustomerAddressApi>(),
                hostSessionChecker = get<CartRepository>(),
                cartRepository = get<FavoriteService2>(),
                systemAppearance = get<ProductService2>(),
                unaryFinderProvider = get<PopularKeywordRepository>(),
                productRepository = get<AutoCompleteSource>(),
                attributeIntegerHandler = get<OrderSettingRepository>(),
                channelCartViewHandler = get<QuickInvoiceUseCase>(),
                searchLifecycleManager = get<SearchProductUseCaseV2>(),
                topKeywordsHandler = get<SearchResultTotalCountUseCase>(),
                viewComponentTracker = get<ViewComponentTracker>(),
            )
        }

        // Koin's viewModel ties each instance to its ViewModelStoreOwner, so the same instance is
        // returned until that owner is cleared.
        viewModel {
            // Untyped get() infers the type from the constructor parameter, so each of those types
            // must have a binding.
            SearchAttributeViewModel(
                searchAttributeFetcher = get(),
                userSession = get()
            )
        }

        viewModel {
            SearchAnalyticsViewModel(
                routeEnforcer = get(),
                resolveAddress = get(),
                preferences = get(),
            )
        }

        viewModel {
            SearchAnalyticsViewModel2(
                routeEnforcer = get(),
                resolveAddress = get(),
                preferences = get(),
            )
        }

        // A factory builds a new instance on every get(), so no instance is shared between
        // consumers.
        factory<FilterAttributeFetcher> {
            FilterAttributeFetcher(
                productService = get(),
                preferences = get(),
                stringToFitScreenUseCase = get(),
            )
        }

        factory<SearchAttributeFetcher> {
            SearchAttributeFetcher(
                productService = get(),
                preferences = get(),
                stringToFitScreenUseCase = get(),
            )
        }

        // androidContext() throws unless startKoin registered an Android context.
        factory<StringToFitScreenUseCase> {
            StringToFitScreenUseCase(
                context = androidContext()
            )
        }

        factory<SearchFilterUseCase> { SearchFilterUseCase() }

        // Only the IO dispatcher from BaseDispatchers is passed in.
        factory<SearchProductUseCaseV2> {
            SearchProductUseCaseV2(
                dispatcher = get<BaseDispatchers>().ioDispatcher,
                productRepository = get<ProductService2>(),
                preferences = get(),
            )
        }

        factory<SearchResultTotalCountUseCase> {
            SearchResultTotalCountUseCase(
                dispatcher = get<BaseDispatchers>().ioDispatcher,
                productRepository = get<ProductService2>(),
                userSession = get()
            )
        }
    }
}
