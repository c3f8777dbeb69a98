/*
 * Decides what the cart's proceed button does from the current cart state. A non-empty item list
 * reports BottomSheetState.Error to the callback. An empty list navigates through RouteProvider
 * using LaunchIntentFromResultAction.
 */
package app.cart.ui2

import android.content.Context
import androidx.compose.runtime.State
import app.cart.presentation.LoyaltyProductState
import intent.launch.RouteProvider
import portal.PortalNavigator

internal class CartProceedAction(
    private val onAction: (BottomSheetState) -> Unit,
    private val navigator: PortalNavigator,
    private val cartState: State<LoyaltyProductState>,
    private val context: Context
) {
    operator fun invoke() {
        // The State value is read on every invoke, so the check uses the latest items.
        if (cartState.value.content.items.isNotEmpty()) {
            onAction(BottomSheetState.Error)
        } else {
            navigator.navigate(
                provider = RouteProvider::class,
                transformer = LaunchIntentFromResultAction(context)
            )
        }
    }
}
