package app.navigation

import app.shop.util.ShopUtils
import bottomsheet.BottomSheetRenderer
import portal.PortalScreen

/**
 * Portal screen that also exposes its ShopUtils arguments and a bottom-sheet renderer.
 */
interface FeatureScreen : PortalScreen {
    val screenArgs: ShopUtils
    val featureState: BottomSheetRenderer
}
