/*
 * Configures Koin at application start when passed as the KoinApplication setup lambda. It turns
 * on Android logging and binds the application as the Android context. It then loads one loyalty
 * module on its own before registering the main module list in a single modules call. Several
 * modules share a simple name across packages. Import aliases (ChatFeatureModule,
 * CoreNetworkModule, AppLoyaltyModule, LoyaltyFeatureModule) keep them apart. Adding a module
 * means importing its holder and appending it to the list.
 */
package app.bootstrap

import analytics.di.AnalyticsModuleHolder
import app.auth.di.AuthModule
import app.campaign.di.CampaignModule
import app.cart.di2.CartModule
import app.chat.di.ChatModule as ChatFeatureModule
import app.device.DeviceModule
import app.di.chat.ChatModule
import app.di.network.NetworkModule
import app.di.providers.PaymentModules
import app.di4.AppModule
import app.di4.NetworkModule as CoreNetworkModule
import app.garlalia.di.GarlaLiaModule
import app.location.LocationModule
import app.loyalty.di.LoyaltyModule as AppLoyaltyModule
import app.orderdata.di.OrderModuleHolder
import app.refund.di.RefundModule
import com.fendavel.shop.CustomerApplication
import di.modules.AppModuleHolder
import experiment.di.ExperimentModule
import featureflag.FeatureFlagModule
import http.HttpModule
import infra.NetworkInfraModule
import locale.LocaleModule
import loyalty.di.LoyaltyModule as LoyaltyFeatureModule
import notification.NotificationModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import presence.PresenceModule
import di.ProductDataModule
import push.PushModule
import reply.ReplyModule
import search.di2.AutoCompleteModule
import session.di.SessionModule
import shop.ShopModule
import storage.StorageModule
import tools.ToolsModule

class KoinSetup(private val application: CustomerApplication) :
    (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.apply {
            // INFO level logs Koin's start-up events without per-definition debug output.
            androidLogger(Level.INFO)
            // Binds the application instance so definitions that call androidContext() can resolve
            // a Context.
            androidContext(application)
            // This loyalty module is loaded through koin.loadModules ahead of, and separate from,
            // the list below. The true argument is Koin's allowOverride flag, so its definitions
            // may replace existing ones with the same key.
            koin.loadModules(listOf(AppLoyaltyModule.module), true)
            // Registration order follows insertion order here. ChatModule.chatModule and
            // ChatFeatureModule.chatModule are different modules from different packages, as are
            // NetworkModule.module and CoreNetworkModule.networkModule.
            val moduleList = buildList<Module> {
                this += AppModule.appModule
                this += CoreNetworkModule.networkModule
                this += NetworkInfraModule.networkInfraModule
                this += StorageModule.storageModule
                this += ToolsModule.toolsModule
                this += AnalyticsModuleHolder.analyticsModule
                this += PresenceModule.presenceModule
                this += PushModule.pushModule
                this += ChatModule.chatModule
                this += CampaignModule.campaignModule
                this += CartModule.cartModule
                this += ChatFeatureModule.chatModule
                this += AppModuleHolder.appModule
                this += GarlaLiaModule.module
                this += NotificationModule.notificationModule
                this += OrderModuleHolder.orderModule
                this += PaymentModules.paymentModule
                this += ProductDataModule.dataModule
                this += RefundModule.refundModule
                this += FeatureFlagModule.featureFlagModule
                this += AutoCompleteModule.autoCompleteModule
                this += LocationModule.locationModule
                this += LoyaltyFeatureModule.module
                this += HttpModule.httpModule
                this += AuthModule.authModule
                this += SessionModule.sessionModule
                this += NetworkModule.module
                this += DeviceModule.deviceModule
                this += LocaleModule.localeModule
                this += ExperimentModule.experimentModule
                this += ReplyModule.replyModule
                this += ShopModule.shopModule
            }
            // Registers every module in moduleList in a single call.
            modules(moduleList)
        }
    }
}
