/*
 * Same check as the proceed action, differing only in the transformer. Items in the cart send
 * BottomSheetState.Error to the callback. An empty cart navigates through RouteProvider with
 * LaunchIntentFromSheetAction.
 */
package app.cart.ui2

import android.content.Context
import androidx.compose.runtime.State
import app.cart.presentation.LoyaltyProductState
import intent.launch.RouteProvider
import portal.PortalNavigator

internal class CartProceedRetryAction(
    private val onAction: (BottomSheetState) -> Unit,
    private val navigator: PortalNavigator,
    private val cartState: State<LoyaltyProductState>,
    private val context: Context
) {
    operator fun invoke() {
        // The State value is read at call time, so each press sees the current items.
        if (cartState.value.content.items.isNotEmpty()) {
            onAction(BottomSheetState.Error)
        } else {
            navigator.navigate(
                provider = RouteProvider::class,
                transformer = LaunchIntentFromSheetAction(context)
            )
        }
    }
}
