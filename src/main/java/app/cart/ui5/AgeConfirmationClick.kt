package app.cart.ui5

import android.content.Context
import androidx.compose.runtime.State
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import com.fendavel.shop.feature.home.view.state.AgeConfirmation
import portal.PortalNavigator

class AgeConfirmationClick(
    val viewModel: HomeViewModel2,
    val navigator: SuperHomeViewModel,
    val context: Context,
    val tracker: PortalNavigator,
    val confirmationState: State<AgeConfirmation>
) : () -> Unit {
    override fun invoke() {
        // Only valid while the state is ShowDialog; any other value makes this cast throw.
        val event = (confirmationState.value as AgeConfirmation.ShowDialog).nextEvent
        // Acts on the dialog's pending event without tracking.
        handleActionWithoutTracking(event, viewModel, navigator, context, tracker)
    }
}
