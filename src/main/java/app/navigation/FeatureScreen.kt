package app.navigation

import app.shop.util.ShopUtils
import bottomsheet.BottomSheetRenderer
import portal.PortalScreen
import provider.ProductComposableProvider
import provider.ProductListSection

/**
 * Portal screen that also exposes its ShopUtils arguments and a bottom-sheet renderer.
 */
interface FeatureScreen : PortalScreen {
    val screenArgs: ShopUtils
    val featureState: BottomSheetRenderer

    /** The product list the home page shows at its foot. */
    fun content(): ProductComposableProvider = ProductListSection()
}
