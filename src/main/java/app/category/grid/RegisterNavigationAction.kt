/*
 * Navigates to PinHost through the portal navigator, and in that navigation block starts the login
 * intent from pinState with remove_guest_button set to true.
 */
package app.category.grid

import android.content.Context
import app.pin.PinHost
import portal.PortalNavigator

class RegisterNavigationAction(
    private val context: Context,
    private val viewModel: PortalNavigator
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(PinHost::class) {
            context.startActivity(pinState.loginIntent(context).putExtra("remove_guest_button", true))
        }
    }
}
