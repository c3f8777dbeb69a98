/*
 * Handles the result of setting an address on the edit-mode place search screen. A Fail shows its
 * message on the content view, a Success picks the next step from the activity's entryPoint
 * string, and any other result does nothing.
 */
package app.galdatro.place

import android.content.Intent
import android.view.View
import app.result.GenericResult
import util.ValueUtils
import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

internal class AddressSetNavigator(
    private val activity: EditModeSearchPlaceActivity
) : (GenericResult) -> Unit {
    override fun invoke(it: GenericResult) {
        if (it is GenericResult.Fail) {
            ValueUtils.showError(activity.findViewById<View>(android.R.id.content), Exception(it.message))
            return
        }

        if (it !is GenericResult.Success) return

        val entryPoint = activity.entryPoint

        if (entryPoint == "SET_ADDRESS_ADD_ADDRESS"
            || entryPoint == "SET_ADDRESS_EDIT_ADDRESS") {
            val intent = Intent(activity, CustomerAddressActivity::class.java)
            // CLEAR_TOP closes the activities above an existing CustomerAddressActivity in the
            // task instead of stacking another screen on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        } else if (entryPoint == "CHANGE_LOCATION_CART_ADD"
            || entryPoint == "CHANGE_LOCATION_CART_EDIT") {
            EditModeSearchPlaceActivity.showPermissionRationale(activity)
        } else if (entryPoint == "INITIAL_ADDRESS_ADD") {
            val intent = activity.navigator.createIntent(activity)
            activity.startActivity(intent)
        } else {
            // Any entryPoint value not matched above ends up here.
            EditModeSearchPlaceActivity.showPermissionDenied(activity)
        }
    }
}
