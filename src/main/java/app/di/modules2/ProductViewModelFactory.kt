package app.di.modules2

import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.LoyaltyAnalytics
import app.campaign.api.BannerRepository
import app.campaign.api.CampaignApi
import app.chat.usecase.ChatRepositoryHolderI2
import app.chat.usecase.ChatRepositoryHolderN2
import app.chat.usecase.ChatRepositoryHolderT2
import app.chat.usecase.GetUnreadChatCountUseCase
import app.home.viewmodel.HomeViewModel2
import app.loyalty3.LoyaltyRepository
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.product.remote.CatalogueService
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.cart.domain.CartRepository
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import customer.address.AddressListSource
import customer.api.CustomerAddressApi
import delivery.DeliveryRepository
import device.DeviceAttributesUtility
import app.device.DeviceFingerprintRepository
import order.datasource.OrderSettingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.RemoteConfig
import session.UserSession
import shield.ShieldRepository
import ticker.AppPreferenceHolder
import ticker.AppPreferenceStore
import ticker.CheckReviewPromptUseCase
import ticker.TickerAndOrderWidgetUseCase
import ticker.TickerFilter
import app.ticker.contract.TickerRepository

/**
 * Every dependency is resolved by type from the scope, and the ParametersHolder is never read.
 */
object ProductViewModelFactory : Function2<Scope, ParametersHolder, HomeViewModel2> {
    override fun invoke(scope: Scope, p: ParametersHolder): HomeViewModel2 {
        // Arguments are positional, so they must stay in HomeViewModel2's constructor order. Each
        // of these types must be registered in the scope, or scope.get fails when the view model
        // is created. Adding a constructor parameter means adding a lookup at the same position
        // here.
        return HomeViewModel2(
            scope.get<UserSession>(),
            scope.get<CheckReviewPromptUseCase>(),
            scope.get<PaymentApi>(),
            scope.get<AddressListSource>(),
            scope.get<CatalogueService>(),
            scope.get<CustomerAddressApi>(),
            scope.get<BannerRepository>(),
            scope.get<DeliveryRepository>(),
            scope.get<CampaignApi>(),
            scope.get<TickerRepository>(),
            scope.get<OrderDataRepository>(),
            scope.get<OrderSettingRepository>(),
            scope.get<LoyaltyRepository>(),
            scope.get<LoyaltyAnalytics>(),
            scope.get<ShieldRepository>(),
            scope.get<CartRepository>(),
            scope.get<ProductService2>(),
            scope.get<FavoriteService2>(),
            scope.get<CollectiveAnalyticsHolder3>(),
            scope.get<GetUnreadChatCountUseCase>(),
            scope.get<ChatRepositoryHolderT2>(),
            scope.get<ChatRepositoryHolderN2>(),
            scope.get<ChatRepositoryHolderI2>(),
            scope.get<AppPreferences>(),
            scope.get<RemoteConfig>(),
            scope.get<TickerAndOrderWidgetUseCase>(),
            scope.get<TickerFilter>(),
            scope.get<DeviceFingerprintRepository>(),
            scope.get<DeviceAttributesUtility>(),
            scope.get<AppPreferenceHolder>(),
            scope.get<AppPreferenceStore>()
        )
    }
}
