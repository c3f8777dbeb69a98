/*
 * Builds a new BottomSheetRenderer and ShopUtils on every read of its two overridden properties,
 * holding no state.
 */
package bottomsheet

import app.navigation.FeatureScreen
import app.shop.util.ShopUtils

class BottomSheetFactory : FeatureScreen {
    override val featureState: BottomSheetRenderer
        get() {
            return BottomSheetRenderer()
        }

    override val screenArgs: ShopUtils
        get() {
            return ShopUtils()
        }
}
