/*
 * When invoked, takes the customer id from the current session and navigates to CartItemContext
 * through a HomeTabLaunchHandler built from that id and the context.
 */
package app.home

import android.content.Context
import app.home.viewmodel.GlobalHomeViewModel
import portal.PortalNavigator
import serviceapi.CartItemContext
import util.orZero

class OnCustomerInfoAction(
    private val viewModel: GlobalHomeViewModel,
    private val context: Context,
    private val navigator: PortalNavigator,
) : () -> Unit {
    override fun invoke() {
        val activeCustomerInfo = viewModel.userSession.getCustomerInfo()
        val customerId = activeCustomerInfo?.customerId.orZero()
        navigator.navigate(CartItemContext::class, HomeTabLaunchHandler(customerId, context))
    }
}
