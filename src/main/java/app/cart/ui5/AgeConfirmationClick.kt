/*
 * Click callback that reads the event stored in the shown dialog state and dispatches it through
 * handleActionWithoutTracking with the objects it was built with.
 */
package app.cart.ui5

import android.content.Context
import androidx.compose.runtime.State
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import app.state.DialogState
import portal.PortalNavigator

class AgeConfirmationClick(
    val viewModel: HomeViewModel2,
    val navigator: SuperHomeViewModel,
    val context: Context,
    val tracker: PortalNavigator,
    val confirmationState: State<DialogState>
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the dialog state is ShowDialog when the click
        // happens.
        val event = (confirmationState.value as DialogState.ShowDialog).nextEvent
        handleActionWithoutTracking(event, viewModel, navigator, context, tracker)
    }
}
