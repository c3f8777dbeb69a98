/*
 * Reacts to GenericResult updates after an address is saved. A failure shows the error on the root
 * content view, loading is ignored, and idle routes by the activity's entryPoint. The add-address
 * entry returns to CustomerAddressActivity, the three cart entries open the cart tab, the
 * initial-address entry starts whatever intent portalNavigator builds, and any other value goes
 * home. GenericResult.Idle is the value that AddInitialAddressCoroutine and
 * SendRecipientAddressCoroutine set on success, so it works as the done signal here.
 */
package renmevio

import android.content.Intent
import android.view.View
import app.navigation2.NavigationHost
import app.result.GenericResult
import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import util.ValueUtils

internal class LocationStateObserver(
    private val activity: LocationActivity,
) : (GenericResult) -> Unit {
    override fun invoke(result: GenericResult) {
        // For example, entryPoint "CHANGE_LOCATION_CART_ADD" opens the cart tab, while
        // "SET_ADDRESS_EDIT_ADDRESS" has no branch here and falls through to home.
        when (result) {
            is GenericResult.Fail -> ValueUtils.showError(activity.findViewById<View>(android.R.id.content), Exception(result.message))

            is GenericResult.Loading -> Unit
            is GenericResult.Idle -> {
                // Where to go after saving depends on the screen the user came from
                when (activity.entryPoint) {
                    "SET_ADDRESS_ADD_ADDRESS" -> {
                        Intent(activity, CustomerAddressActivity::class.java).apply {
                            // CLEAR_TOP clears the activities above an existing
                            // CustomerAddressActivity in the task, rather than stacking another
                            // one on top.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }.also { intent ->
                            activity.startActivity(intent)
                        }
                    }

                    "CHANGE_LOCATION_CART_ADD",
                    "CHANGE_LOCATION_CART_EDIT",
                    "CHANGE_LOCATION_CART" ->
                        activity.portalNavigator.value.navigate(
                            NavigationHost::class,
                            OpenCartNavigation(activity)
                        )

                    "INITIAL_ADDRESS_ADD" ->
                        activity.startActivity(
                            activity.portalNavigator.value.createIntent(
                                activity
                            )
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
