/*
 * Loads this feature's dependency modules into Koin, binds one BottomSheetFactory as the
 * FeatureScreen hub on the PortalNavigator, and registers the feature's deeplink routes. The order
 * matters: the Koin modules are loaded before any get() call, and the hub is bound before routes
 * are registered. The same factory instance serves as the hub and goes into the DeeplinkHandler,
 * so navigation from deeplinks and from the hub share it. Each route pattern is registered with a
 * provider and its own handler, and three paths are registered twice with different handlers.
 */
package com.fendavel.shop.feature.product

import android.app.Application
import app.deeplink2.CatalogDeeplink
import app.deeplink2.CatalogIdDeeplink
import app.deeplink2.CategoryDeeplink
import app.deeplink2.CategoryIdDeeplink
import app.deeplink2.DeeplinkHandler
import app.deeplink2.FeatureDeeplink
import app.deeplink2.FlashSaleDeeplink
import app.deeplink2.ProductDetailDeeplink
import app.deeplink2.ProductIdDeeplink
import app.deeplink2.SlugDeeplink
import bottomsheet.BottomSheetFactory
import app.navigation.FeatureScreen
import java.io.UnsupportedEncodingException
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import portal.Module
import portal.PortalNavigator
import app.portal.deeplink.DeeplinkNavigator
import app.portal.deeplink.DeeplinkProvider.ASTRONAUTS_ANY
import app.portal.deeplink.DeeplinkProvider.WEB_ASTRONAUTS

class ProductModule : Module {

    /**
     * The annotation only declares the checked exception for Java callers; nothing in this body
     * throws it directly.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun load(application: Application) {
        // Base Module setup runs first, before any of this feature's modules or routes exist.
        super.load(application)

        // Loaded before the get() calls below, so definitions these modules add can be resolved by
        // them.
        loadKoinModules(
            listOf(
                app.di3.appModule,
                np.appModule,
                dp.appModule,
                app.di7.viewModelModule
            )
        )

        // This one instance is used twice, as the hub for FeatureScreen and inside the
        // DeeplinkHandler.
        val navFactory = BottomSheetFactory()

        get<PortalNavigator>().bind(
            hubClass = FeatureScreen::class,
            hub = navFactory
        )

        // Each registration reads the navigator back from this handler and passes the handler into
        // its route handler, so all routes share one navigator and one factory.
        val deeplinkHandler =
            DeeplinkHandler(get<DeeplinkNavigator>(), navFactory)

        // The product-detail, category and catalog paths are each registered under both
        // ASTRONAUTS_ANY and WEB_ASTRONAUTS, each time with a different handler class.
        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = ASTRONAUTS_ANY,
            expressions = arrayOf("product-detail/{productId}"),
            handler = ProductIdDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = WEB_ASTRONAUTS,
            expressions = arrayOf("product-detail/{productId}"),
            handler = ProductDetailDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = WEB_ASTRONAUTS,
            expressions = arrayOf("category/{categoryId}"),
            handler = CategoryDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = ASTRONAUTS_ANY,
            expressions = arrayOf("category/{categoryId}"),
            handler = CategoryIdDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = ASTRONAUTS_ANY,
            expressions = arrayOf("catalog/{catalogId}"),
            handler = CatalogIdDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = WEB_ASTRONAUTS,
            expressions = arrayOf("catalog/{catalogId}"),
            handler = CatalogDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        // This pattern has no placeholder, so only the bare "favorite" path matches and the
        // handler gets no id.
        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = ASTRONAUTS_ANY,
            expressions = arrayOf("favorite"),
            handler = FeatureDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = ASTRONAUTS_ANY,
            expressions = arrayOf("promo/{slug}"),
            handler = SlugDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )

        // The placeholder name flashSaleDetailId matches the flash_sale_detail_id extra that
        // ProductCategoryActivity reads.
        deeplinkHandler.deeplinkNavigator.registerRoutes(
            provider = ASTRONAUTS_ANY,
            expressions = arrayOf("flash-sale/{flashSaleDetailId}"),
            handler = FlashSaleDeeplink(deeplinkHandler.deeplinkNavigator, deeplinkHandler)
        )
    }
}
