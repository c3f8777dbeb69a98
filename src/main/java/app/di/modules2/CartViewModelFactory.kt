/*
 * Builds a HomeViewModel for Koin with one scope.get per constructor parameter, and never reads
 * the ParametersHolder. ProductViewModelFactory calls this same invoke, so a change here also
 * changes how that factory's view model is built. Koin throws at each lookup whose type has no
 * definition in the scope.
 */
package app.di.modules2

import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.LoyaltyAnalytics
import app.campaign.api.BannerRepository
import app.cart.domain.CartRepository
import app.campaign.api.CampaignApi
import app.product.remote.CatalogueService
import app.product.remote.ProductService2
import customer.api.CustomerAddressApi
import attributes.DeviceAttributesUtility
import app.chat.usecase.GetActiveRoomIdUseCase
import app.chat.usecase.IsRedirectedToChatPageUseCase
import app.chat.usecase.GetUnreadChatCountUseCase
import app.home.viewmodel.HomeViewModel
import app.loyalty3.LoyaltyRepository
import app.payment.MidtransCallback
import app.payment.PaymentApi
import app.prefs.AppPreferences
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.google.gson.Gson
import customer.address.AddressListSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.RemoteConfig
import session.UserSession
import shield.ShieldRepository
import ticker.AutoApplyNewUserUseCase
import ticker.BrowseDeliveryTypeUseCase
import ticker.MapHomeScreenTypeUseCase
import ticker.SaveSelectedDeliveryUseCase
import ticker.TickerAndOrderWidgetUseCase
import ticker.TickerFilter
import app.ticker.contract.TickerRepository
import app.product.remote.FavoriteService2
import ticker.CheckReviewPromptUseCase

/**
 * Matches Koin's definition signature (Scope, ParametersHolder) -> T, so the object can be passed
 * wherever a definition lambda is expected.
 */
object CartViewModelFactory : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(
        scope: Scope,
        p: ParametersHolder
    ): HomeViewModel {
        // All 31 arguments are positional, so their order has to follow HomeViewModel's
        // constructor. A parameter added there needs its lookup inserted at the same spot here,
        // and two parameters of the same type would be silently swapped if the lookups were
        // misordered.
        return HomeViewModel(
            scope.get<Gson>(),
            scope.get<RemoteConfig>(),
            scope.get<AddressListSource>(),
            scope.get<AppPreferences>(),
            scope.get<UserSession>(),
            scope.get<LoyaltyRepository>(),
            scope.get<GetUnreadChatCountUseCase>(),
            scope.get<IsRedirectedToChatPageUseCase>(),
            scope.get<GetActiveRoomIdUseCase>(),
            scope.get<ShieldRepository>(),
            scope.get<TickerRepository>(),
            scope.get<OrderDataRepository>(),
            scope.get<BannerRepository>(),
            scope.get<TickerAndOrderWidgetUseCase>(),
            scope.get<TickerFilter>(),
            scope.get<BrowseDeliveryTypeUseCase>(),
            scope.get<SaveSelectedDeliveryUseCase>(),
            scope.get<MapHomeScreenTypeUseCase>(),
            scope.get<AutoApplyNewUserUseCase>(),
            scope.get<PaymentApi>(),
            scope.get<CollectiveAnalyticsHolder3>(),
            scope.get<MidtransCallback>(),
            scope.get<LoyaltyAnalytics>(),
            scope.get<CartRepository>(),
            scope.get<DeviceAttributesUtility>(),
            scope.get<CatalogueService>(),
            scope.get<CampaignApi>(),
            scope.get<ProductService2>(),
            scope.get<CustomerAddressApi>(),
            scope.get<FavoriteService2>(),
            scope.get<CheckReviewPromptUseCase>(),
        )
    }
}
