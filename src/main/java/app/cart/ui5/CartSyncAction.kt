/*
 * Defers adding a product to the cart. When invoked, it passes the captured AddProductToCart
 * params, both view models, the context and the navigator to handleActionWithoutTracking.
 */
package app.cart.ui5

import app.state.CartAction
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import android.content.Context
import portal.PortalNavigator

internal class CartSyncAction(
    private val params: CartAction.AddProductToCart,
    private val viewModel: HomeViewModel2,
    private val dataSource: SuperHomeViewModel,
    private val context: Context,
    private val tracker: PortalNavigator
) : Function0<Unit> {
    override fun invoke() {
        handleActionWithoutTracking(params, viewModel, dataSource, context, tracker)
    }
}
