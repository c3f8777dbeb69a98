package app.cart.ui5

import android.content.Context
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import app.state.CartAction
import portal.PortalNavigator

/**
 * Defers handleCatalogueScreenOpening until invoked; each call reruns it with the same captured
 * action, view models, context, navigator and tracker.
 */
internal class CartScreenInitAction(
    val actionHandler: CartAction.OpenCatalogueScreen,
    val stateHolder: HomeViewModel2,
    val navigator: SuperHomeViewModel,
    val context: Context,
    val trackingHelper: PortalNavigator,
    val sheetController: EcommerceTracker,
) : Function0<Unit> {

    override fun invoke() {
        handleCatalogueScreenOpening(
            action = actionHandler,
            onSelectTab = stateHolder,
            onChangeScreen = navigator,
            context = context,
            onPortal = trackingHelper,
            onEcommerce = sheetController,
        )
    }
}
