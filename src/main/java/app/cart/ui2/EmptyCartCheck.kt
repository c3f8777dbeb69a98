/*
 * Decides what happens when the sheet needs a fallback. If the loyalty product content has
 * entries, the Error sheet state is reported through the callback. With no entries, it navigates
 * to the login route instead.
 */
package app.cart.ui2

import android.content.Context
import app.cart.presentation.LoyaltyProductState
import portal.PortalNavigator
import androidx.compose.runtime.State
import intent.launch.RouteProvider

class EmptyCartCheck(
    val onEmptyState: (BottomSheetState) -> Unit,
    val eventBus: PortalNavigator,
    val cartState: State<LoyaltyProductState>,
    val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        if (cartState.value.content.entries.isNotEmpty()) {
            onEmptyState(BottomSheetState.Error)
        } else {
            eventBus.navigate(RouteProvider::class, LoginLauncher(context))
        }
    }
}
