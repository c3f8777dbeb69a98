/*
 * Sets the checkout mode preference to INSTANT, then navigates to NavigationHost with a start
 * action built from the held Context. The preference is written before navigation begins.
 */
package app.cart.ui2

import android.content.Context
import app.cart.presentation.DeliveryViewModel
import app.navigation2.NavigationHost
import portal.PortalNavigator

internal class InstantCheckoutAction(
    private val appPreference: DeliveryViewModel,
    private val context: PortalNavigator,
    private val newCheckoutFlowArgs: Context,
) : Function0<Unit> {
    override fun invoke() {
        appPreference.appPreference.setCheckoutMode("INSTANT")
        context.navigate(NavigationHost::class, StartActivityAction2(newCheckoutFlowArgs))
    }
}
