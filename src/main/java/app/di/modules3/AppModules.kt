/*
 * Declares a Koin module that wires the search feature: four ViewModels, two attribute fetchers,
 * the search use cases and the popular-keyword repository. ViewModel definitions pull use cases
 * and repositories through get(). So each request for SearchProductViewModel builds a fresh
 * SearchProductUseCaseV2 and SearchResultTotalCountUseCase, while PopularKeywordRepository is
 * created once and shared. Types this module only consumes, such as UserSession, Retrofit and
 * BaseDispatchers, are resolved from the running Koin container. Koin throws at resolution time if
 * any of them is not registered. The fetchers' text helper also needs the container to be started
 * with an Android context.
 */
package app.di.modules3

import app.analytics.events.ViewComponentTracker
import app.prefs.AppPreferences
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.search.SearchAnalyticsViewModel
import app.search.SearchAnalyticsViewModel2
import app.search.SearchFilterViewModel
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
import app.popular.contract.PopularKeywordRepository
import app.popular.mapper.PopularCategoryMapper
import app.popular.mapper.PopularKeywordMapper
import app.popular.repository.PopularRepositoryImpl
import com.fendavel.shop.data.search.popular.network.service.PopularService
import com.fendavel.shop.data.search.main.network.service.SearchService
import order.datasource.OrderSettingRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import session.UserSession

object AppModules {
    /**
     * The module value is built eagerly, but the definitions inside it run lazily, only when
     * something requests their type.
     */
    val appModule = module {

        // Explicit type arguments pin which registered definition feeds each parameter; for
        // example, voucherGimmickAnalytics receives the ViewComponentTracker definition. The
        // SearchService proxy is created from Retrofit on every ViewModel creation and is not
        // shared.
        viewModel{
            // ViewModel
            SearchProductViewModel(
                userSession = get<UserSession>(),
                appPreference = get<AppPreferences>(),
                customerRepository = get<CustomerAddressApi>(),
                cartRepository = get<CartRepository>(),
                favoriteRepository = get<FavoriteService2>(),
                productRepository = get<ProductService2>(),
                popularRepository = get<PopularKeywordRepository>(),
                autoCompleteRepository = get<AutoCompleteSource>(),
                orderSettingRepository = get<OrderSettingRepository>(),
                quickInvoiceUseCase = get<QuickInvoiceUseCase>(),
                searchProductUseCaseV2 = get<SearchProductUseCaseV2>(),
                searchResultTotalCountUseCase = get<SearchResultTotalCountUseCase>(),
                voucherGimmickAnalytics = get<ViewComponentTracker>(),
                searchService = get<Retrofit>().create(SearchService::class.java),
            )
        }

        viewModel {
            SearchFilterViewModel(
                getSearchAttributeUseCase = get(),
                userSession = get()
            )
        }

        // Both analytics ViewModels are wired identically, and each get() resolves by the type its
        // constructor parameter declares.
        viewModel {
            SearchAnalyticsViewModel(
                searchAnalytics = get(),
                userSession = get(),
                appPreference = get(),
            )
        }

        viewModel {
            SearchAnalyticsViewModel2(
                searchAnalytics = get(),
                userSession = get(),
                appPreference = get(),
            )
        }

        // Factory: every request gets a new fetcher, and with it a new StringToFitScreenUseCase,
        // since that is also a factory.
        factory<FilterAttributeFetcher> {
            FilterAttributeFetcher(
                productRepository = get(),
                appPreference = get(),
                stringToFitScreenUseCase = get(),
            )
        }

        factory<SearchAttributeFetcher> {
            SearchAttributeFetcher(
                productRepository = get(),
                appPreference = get(),
                stringToFitScreenUseCase = get(),
            )
        }

        // androidContext() throws unless Koin was started with an Android context, so any fetcher
        // requested outside that setup fails here.
        factory<StringToFitScreenUseCase> {
            StringToFitScreenUseCase(
                context = androidContext()
            )
        }

        factory<SearchFilterUseCase> { SearchFilterUseCase() }

        // The popular keywords and categories the search screen offers before a query.
        single<PopularKeywordRepository> {
            // Single: the mappers and the PopularService proxy are built once, on first request,
            // and the same repository is shared by every SearchProductViewModel.
            PopularRepositoryImpl(
                popularKeywordMapper = PopularKeywordMapper(),
                popularCategoryMapper = PopularCategoryMapper(),
                popularService = get<Retrofit>().create(PopularService::class.java),
            )
        }

        // The IO dispatcher is read from BaseDispatchers when the use case is created and passed
        // in; the total-count use case below does the same.
        factory<SearchProductUseCaseV2> {
            SearchProductUseCaseV2(
                ioDispatcher = get<BaseDispatchers>().ioDispatcher,
                productRepository = get<ProductService2>(),
                appPreference = get(),
            )
        }

        factory<SearchResultTotalCountUseCase> {
            SearchResultTotalCountUseCase(
                ioDispatcher = get<BaseDispatchers>().ioDispatcher,
                productRepository = get<ProductService2>(),
                userSession = get()
            )
        }
    }
}
