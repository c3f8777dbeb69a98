/*
 * Wraps a call to handleActionWithoutTracking in a no-argument Function0, so that the cart store,
 * both view models, the context and the navigator can be passed wherever a plain callback is
 * expected.
 */
package app.cart.ui5

import app.state.CartAction
import android.content.Context
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import portal.PortalNavigator

// Runs handleActionWithoutTracking with the captured values
class CartReloadAction(
    val cartStore: CartAction.SetItemToFavorite,
    val cartRepository: HomeViewModel2,
    val sessionStore: SuperHomeViewModel,
    val appContext: Context,
    val tracker: PortalNavigator
) : Function0<Unit> {
    override fun invoke() {
        handleActionWithoutTracking(cartStore, cartRepository, sessionStore, appContext, tracker)
    }
}
