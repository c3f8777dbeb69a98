/*
 * Reacts to profile results on the edit-mode place search screen. A failure shows its message as
 * an error on the activity's content view, loading does nothing, and an idle result routes onward
 * by the activity's entry point. Address-setting entry points return to the customer address
 * screen, cart entry points show the permission rationale, and the initial-address flow opens the
 * navigator's intent.
 */
package app.galdatro.place

import android.content.Intent
import android.view.View
import app.result.ProfileResult
import app.utils.showError
import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

internal class NavigationEventHandler(private val activity: EditModeSearchPlaceActivity) :
    (ProfileResult) -> Unit {
    override fun invoke(p: ProfileResult) {
        when (p) {
            is ProfileResult.Loading -> Unit
            is ProfileResult.Fail -> activity.findViewById<View>(android.R.id.content)
                .showError(Exception(p.message))

            is ProfileResult.Idle -> {
                when (activity.entryPoint) {
                    "SET_ADDRESS_ADD_ADDRESS",
                    "SET_ADDRESS_EDIT_ADDRESS",
                        -> {
                        val intent = Intent(activity, CustomerAddressActivity::class.java)
                        // With clear-top, an existing address screen in the task is brought
                        // forward and the screens above it close, instead of a new copy being
                        // stacked.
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
                        // Any entry point not matched above, including values added later, shows
                        // the permission-denied dialog.
                        EditModeSearchPlaceActivity.showPermissionDenied(activity)
                    }
                }
            }
        }
    }
}
