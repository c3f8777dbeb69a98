/*
 * Registers the payment layer with Koin, so each repository gets its mappers and Retrofit service
 * through get(). Koin builds singles lazily on first request and reuses them, so declaration order
 * does not matter. Every type and qualifier requested, such as Retrofit, "XenditKey" and
 * "MidtransKey", must be bound in a loaded module, or resolution fails at that request.
 */
package app.di.providers

import android.content.pm.PackageInfo
import app.payment.AstroBalanceApi
import app.payment.CardApi
import app.payment.GoPayApi
import app.payment.MidtransApi
import app.payment.MidtransCallback
import app.payment.PaymentApi
import app.payment.XenditEWalletApi
import com.fendavel.shop.data.payment.network.service.AstroBalanceService
import com.fendavel.shop.data.payment.network.service.CardService
import com.fendavel.shop.data.payment.network.service.GoPayService
import com.fendavel.shop.data.payment.network.service.MidtransService
import com.fendavel.shop.data.payment.network.service.PaymentService
import com.fendavel.shop.data.payment.network.service.XenditEWalletService
import com.xendit.Xendit
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import payment.card.repository.AstroBalanceRepositoryImpl
import payment.card.repository.CardRepositoryImpl
import payment.card.repository.GoPayRepositoryImpl
import payment.card.repository.MidtransRepositoryImpl
import payment.card.repository.PaymentRepositoryImpl
import payment.card.repository.PaymentTrackerImpl
import payment.card.repository.XenditEWalletRepositoryImpl
import payment.mapper.AstroBalanceMapper
import payment.mapper.CardItemMapper
import payment.mapper.CreateCardMapper
import payment.mapper.DetailCardMapper
import payment.mapper.GoPayLinkingMapper
import payment.mapper.GoPayUnlinkMapper
import payment.mapper.MidtransCardRegisterMapper
import payment.mapper.PaymentChannelMapper
import payment.mapper.PaymentDecisionMapper
import payment.mapper.PaymentOptionMapper
import payment.midtrans.MidtransKey
import payment.midtrans.MidtransKeyProvider
import retrofit2.Retrofit

/**
 * Koin module for payment dependencies.
 */
object PaymentModules { val paymentModule = module {

    /**
     * Payment Module
     */

    single { AstroBalanceMapper() }
    // Its constructor argument is resolved by type from the graph, so exactly one matching binding
    // must be available.
    single { PaymentOptionMapper(get()) }
    single { PaymentChannelMapper() }
    single { CardItemMapper() }
    single { CreateCardMapper() }
    single { DetailCardMapper() }
    single { GoPayLinkingMapper() }
    single { GoPayUnlinkMapper() }
    single { MidtransCardRegisterMapper() }
    single { PaymentDecisionMapper() }
    // A factory, so every request builds a new Xendit client from the application context and the
    // key string bound under "XenditKey".
    factory {
        Xendit(
            androidContext(),
            get<String>(named("XenditKey"))
        )
    }
    // Computed once on first request and then cached; a versionName such as "2.4.1-beta" becomes
    // "2.4.1".
    single(named("APP_VERSION")) {
        try {
            val context = androidContext()
            val pInfo: PackageInfo? =
                context.packageManager?.getPackageInfo(context.packageName, 0)
            // Strip any build suffix after the first "-"
            pInfo?.versionName.toString().substringBefore("-")
        } catch (e: Exception) {
            // A failure while reading the package info is printed, and the binding falls back to
            // an empty string instead of failing the graph.
            e.printStackTrace()
            ""
        }
    }

    // These resolve the unqualified Retrofit binding and create one proxy per interface, which the
    // repositories below share.
    single { get<Retrofit>().create(PaymentService::class.java) }
    single { get<Retrofit>().create(XenditEWalletService::class.java) }
    single { get<Retrofit>().create(CardService::class.java) }
    single { get<Retrofit>().create(GoPayService::class.java) }

    // The app version is fetched by its qualifier because it is registered under "APP_VERSION"
    // rather than as an unqualified String.
    single<PaymentApi> {
        PaymentRepositoryImpl(
            paymentService = get(),
            paymentDecisionMapper = get(),
            paymentOptionMapper = get(),
            dataStoreManager = get(),
            appVersion = get(named("APP_VERSION"))
        )
    }

    single<AstroBalanceService> {
        get<Retrofit>().create(AstroBalanceService::class.java)
    }

    single<MidtransService> {
        // Uses the Retrofit bound under "midtrans", so Midtrans calls go through that binding
        // rather than the default one.
        get<Retrofit>(qualifier = named("midtrans")).create(MidtransService::class.java)
    }

    // Wraps the string bound under "MidtransKey" behind MidtransKeyProvider, which
    // MidtransRepositoryImpl then receives by type.
    single<MidtransKeyProvider> { MidtransKey(get(named("MidtransKey"))) }

    single<CardApi> {
        CardRepositoryImpl(
            cardService = get(),
            cardMapper = get(),
            detailCardMapper = get(),
            createCardMapper = get()
        )
    }

    single<XenditEWalletApi> {
        XenditEWalletRepositoryImpl(
            service = get()
        )
    }

    single<GoPayApi> {
        GoPayRepositoryImpl(
            goPayService = get(),
            gopayLinkingMapper = get(),
            goPayUnlinkMapper = get()
        )
    }

    single<MidtransApi> {
        MidtransRepositoryImpl(
            midtransKey = get(),
            midtransService = get(),
            midtransCardRegisterMapper = get()
        )
    }

    single<AstroBalanceApi> {
        AstroBalanceRepositoryImpl(
            astroBalanceService = get(),
            astroBalanceMapper = get()
        )
    }

    // Anything that asks for MidtransCallback gets this tracker, whose analytics, session and
    // preference objects come from other modules.
    single<MidtransCallback> {
        PaymentTrackerImpl(
            paymentAnalytics = get(),
            userSession = get(),
            appPreference = get()
        )
    }
}
}
