/*
 * Turns each GenericResult of the place flow into user feedback or navigation. Fail shows an error
 * snackbar; Idle routes the user by the activity's entryPoint string; Loading and any other result
 * do nothing.
 */
package app.galdatro.place

import android.content.Intent
import android.view.View
import app.navigation2.NavigationHost
import app.result.GenericResult
import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity
import util.ValueUtils

class HandleSearchPlaceState(
    private val activity: SearchPlaceActivity
) : Function1<GenericResult, Unit> {
    override fun invoke(state: GenericResult) {
        when (state) {
            is GenericResult.Fail -> {
                ValueUtils.showErrorSnackbar(activity.findViewById<View>(android.R.id.content), Exception(state.message))
            }

            is GenericResult.Idle -> {
                // Example: an entryPoint of "CHANGE_LOCATION_CART" opens the cart tab, while any
                // value not listed here falls through to the home tab.
                when (activity.entryPoint) {
                    "SET_ADDRESS_ADD_ADDRESS" -> {
                        val intent2 = Intent(activity, CustomerAddressActivity::class.java)
                        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing CustomerAddressActivity
                        // in the task and finishes the activities above it, this one included.
                        intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        activity.startActivity(intent2)
                    }

                    "CHANGE_LOCATION_CART_ADD", "CHANGE_LOCATION_CART" -> {
                        activity.navigator.navigate(NavigationHost::class, NavigateToCartLambda(activity))
                    }

                    "INITIAL_ADDRESS_ADD" -> {
                        // Starts the intent the navigator builds for this activity directly,
                        // without going through NavigationHost.
                        activity.startActivity(activity.navigator.createIntent(activity))
                    }

                    else -> {
                        activity.navigator.navigate(NavigationHost::class, NavigateHomeLambda(activity))
                    }
                }
            }
            is GenericResult.Loading -> {
            }
            else -> {
            }
        }
    }
}
