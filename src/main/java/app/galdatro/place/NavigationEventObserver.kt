/*
 * Handles profile results for the edit-mode place search activity. Fail shows its message as an
 * error on the content view, and Loading is ignored. Idle picks a destination from the entry
 * point: the customer address screen for address-setting flows, the permission rationale for cart
 * flows, and the navigator's intent for the initial-address flow.
 */
package app.galdatro.place

import android.content.Intent
import android.view.View
import app.result.ProfileResult
import app.utils.showError
import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

internal class NavigationEventObserver(private val activity: EditModeSearchPlaceActivity) : (ProfileResult) -> Unit {
    override fun invoke(p: ProfileResult) {
        when (p) {
            is ProfileResult.Fail -> activity.findViewById<View>(android.R.id.content)
                .showError(Exception(p.message))

            is ProfileResult.Loading -> Unit

            is ProfileResult.Idle -> {
                when (activity.entryPoint) {
                    "SET_ADDRESS_ADD_ADDRESS",
                    "SET_ADDRESS_EDIT_ADDRESS",
                        -> {
                        val intent = Intent(activity, CustomerAddressActivity::class.java)
                        // Clear-top reuses an existing address screen in the task and closes the
                        // screens above it, rather than stacking a new one.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        activity.startActivity(intent)
                    }

                    "CHANGE_LOCATION_CART_ADD",
                    "CHANGE_LOCATION_CART_EDIT",
                        -> {
                        EditModeSearchPlaceActivity.showPermissionRationale(activity)
                    }

                    "INITIAL_ADDRESS_ADD" -> {
                        activity.startActivity(
                            activity.navigator.value.createIntent(activity),
                        )
                    }

                    else -> {
                        // Every entry point not listed above falls through to the
                        // permission-denied dialog.
                        EditModeSearchPlaceActivity.showPermissionDenied(activity)
                    }
                }
            }
        }
    }
}
