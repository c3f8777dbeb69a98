/*
 * Reacts to ProfileResult updates on the location screen. A failure shows the error on the
 * activity's root content view, loading is ignored, and idle moves the user on according to the
 * activity's entryPoint. The cart-precision entry only closes the screen. The edit-address entry
 * opens the account tab, the cart-edit entry opens the cart tab, and any other value goes home.
 * Each of these is routed through portalNavigator with a callback that receives the
 * NavigationHost.
 */
package renmevio

import android.view.View
import app.navigation2.NavigationHost
import app.result.ProfileResult
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import util.ValueUtils

internal class AddressActionObserver(
    private val activity: LocationActivity
) : (ProfileResult) -> Unit {
    override fun invoke(result: ProfileResult) {
        // Idle, rather than a success case, is the signal to leave. For example, entryPoint
        // "CHANGE_LOCATION_CART_EDIT" runs OpenCartNavigation, while an unmatched value falls
        // through to home.
        when (result) {
            is ProfileResult.Fail -> ValueUtils.showError(activity.findViewById<View>(android.R.id.content), Exception(result.message))

            is ProfileResult.Loading -> Unit
            is ProfileResult.Idle -> {
                // Where to go after updating depends on the screen the user came from
                when (activity.entryPoint) {
                    "ADDRESS_PRECISION_CART" -> activity.finish()
                    "SET_ADDRESS_EDIT_ADDRESS" ->
                        activity.portalNavigator.value.navigate(
                            NavigationHost::class,
                            OpenAccountNavigation(activity)
                        )

                    "CHANGE_LOCATION_CART_EDIT" ->
                        activity.portalNavigator.value.navigate(
                            NavigationHost::class,
                            OpenCartNavigation(activity)
                        )

                    else ->
                        activity.portalNavigator.value.navigate(
                            NavigationHost::class,
                            OpenHomeNavigation(activity)
                        )
                }
            }
        }
    }
}
