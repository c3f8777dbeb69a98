/*
 * Registers the cart, delivery, quick-invoice and analytics objects in a Koin module so other code
 * can receive them by type. Retrofit must be defined in another loaded module, and it builds both
 * service interfaces. The repositories take those services and other dependencies through get(),
 * which Koin matches to constructor parameter types. Each single is built once, on first request,
 * and then shared; each factory builds a new object per request. Declaration order does not
 * matter, since nothing is resolved until something asks for it.
 */
package app.cart.di2

import analytics.di.FirebaseMixpanelHolderDefinition
import app.analytics.events.OrderAnalytics
import app.analytics.events.PaymentAnalytics
import app.cart.domain.CartAnalyticsRepository
import app.cart.domain.CartRepository
import app.cart.mapper2.CartItemMapper
import app.cart.mapper2.CartListMapper
import app.cart.mapper2.CartListResponseMapper
import app.cart.mapper2.CartMapper
import app.cart.mapper2.CartModelMapper
import app.cart.mapper2.PlatformFeeMapper
import app.cart.mapper2.ChangeCartMapper
import app.campaign.mapper.VoucherListMapper
import app.cart.mapper2.VoucherMapper
import app.cart.repository.CartAnalytics
import app.cart.repository.CartRepositoryImpl
import app.campaign.api.CampaignApi
import app.dispatchers.BaseDispatchers
import app.prefs.AppPreferences
import app.product.usecase.QuickInvoiceUseCaseImpl
import invoice.QuickInvoiceUseCase
import session.UserSession
import app.delivery.repository.DeliveryRepositoryImpl
import com.fendavel.shop.data.cart.model.CartAnalyticModelFactory
import com.fendavel.shop.data.cart.model.CartAnalyticModelFactoryInterface
import com.fendavel.shop.data.cart.network.service.CartService
import com.fendavel.shop.data.delivery.network.service.DeliveryService
import delivery.DeliveryRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * These definitions exist only after cartModule is loaded into a Koin application.
 */
object CartModule { val cartModule = module {
    single { get<Retrofit>().create(CartService::class.java) }
    single<CartRepository> { CartRepositoryImpl(get(), get(), get(), get(), get(), get()) }
    // The delivery types a customer can choose (home's delivery type list, the orders tab).
    single { get<Retrofit>().create(DeliveryService::class.java) }
    // Bound only to DeliveryRepository, so a request for DeliveryRepositoryImpl itself does not
    // resolve.
    single<DeliveryRepository> { DeliveryRepositoryImpl(get(), get()) }
    // The carts' item counts and voucher gimmick (home, search, category and dynamic channel
    // screens), registered under the interface, which is the type the view models ask for.
    factory<QuickInvoiceUseCase> {
        // A new use case is made on every injection. The explicit type arguments pin each
        // dependency, and BaseDispatchers supplies its io dispatcher.
        QuickInvoiceUseCaseImpl(
            get<BaseDispatchers>().io,
            get<CampaignApi>(),
            get<CartRepository>(),
            get<UserSession>(),
            get<AppPreferences>()
        )
    }
    single<CartAnalyticsRepository> { CartAnalytics(get(), get(), get(), get()) }
    // The trackers CartAnalytics is built from.
    single { PaymentAnalytics() }
    single {
        // The three named qualifiers choose among several definitions of the same type. Each
        // string must match a qualifier declared elsewhere, or resolution fails when
        // OrderAnalytics is first requested.
        OrderAnalytics(get(named("branch_analytics")), get(named("firebase_analytics")), get(named("mixpanel_analytics")))
    }
    // Here this is the resolving Koin scope and it holds any parameters passed at the get call;
    // both are handed to the constructor.
    single { FirebaseMixpanelHolderDefinition(this, it) }
    factory<CartAnalyticModelFactoryInterface> { CartAnalyticModelFactory(get(), get()) }
    single { CartModelMapper() }
    single { ChangeCartMapper() }
    single { CartListResponseMapper(get(), get(), get()) }
    single { CartItemMapper() }
    single { CartMapper() }
    single { VoucherListMapper() }
    single { CartListMapper(get(), get()) }
    single { VoucherMapper() }
    single { PlatformFeeMapper() }
}
}
