/*
 * Navigates through eventBus to FeatureScreen, handing it a PaymentIntentLauncher built from the
 * voucher id and context.
 */
package app.cart.ui6

import android.content.Context
import app.navigation.FeatureScreen
import portal.PortalNavigator

class TrackEventFunction(
    private val context: Context,
    private val eventBus: PortalNavigator
) : (Int) -> Unit {
    override fun invoke(voucherId: Int) {
        eventBus.navigate(FeatureScreen::class, PaymentIntentLauncher(voucherId, context))
    }
}
