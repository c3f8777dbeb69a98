package app.shop.util

import android.content.Context
import android.content.Intent

/**
 * The screen intents that the feature hubs hand out (SlotProvider, FeatureScreen). The screens
 * live in the feature modules, so they are named, not linked.
 */
class ShopUtils {
    /** The global fallback: the maintenance / unexpected-error screen. */
    fun toIntent(context: Context): Intent =
        Intent().setClassName(context, "com.fendavel.shop.feature.global.unexpected.UnexpectedActivity")
}
