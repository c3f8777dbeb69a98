/*
 * Wraps a show-product-detail cart action and its dependencies in a no-argument callback for later
 * invocation.
 */
package app.cart.ui5

import android.content.Context
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import app.state.CartAction
import portal.PortalNavigator

internal class TickerLaunchAction(
    private val config: CartAction.ShowProductDetail,
    private val viewModel: HomeViewModel2,
    private val superHomeViewModel: SuperHomeViewModel,
    private val context: Context,
    private val portalNavigator: PortalNavigator
) : Function0<Unit> {

    override fun invoke() {
        // Each call passes the same five captured values, in constructor order, to
        // handleActionWithoutTracking.
        handleActionWithoutTracking(config, viewModel, superHomeViewModel, context, portalNavigator)
    }
}
