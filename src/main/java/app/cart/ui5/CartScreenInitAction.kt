package app.cart.ui5

import android.content.Context
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import app.state.CartAction
import portal.PortalNavigator

/**
 * Defers handleCartAdd until invoked; each call reruns it with the same captured
 * action, view models, context, navigator and tracker.
 */
internal class CartScreenInitAction(
    val actionHandler: CartAction.OpenCatalogue,
    val stateHolder: HomeViewModel2,
    val navigator: SuperHomeViewModel,
    val context: Context,
    val trackingHelper: PortalNavigator,
    val sheetController: EcommerceTracker,
) : Function0<Unit> {

    override fun invoke() {
        handleCartAdd(
            cartAction = actionHandler,
            homeVm = stateHolder,
            superHome = navigator,
            context = context,
            portalNavigator = trackingHelper,
            tracker = sheetController,
        )
    }
}
