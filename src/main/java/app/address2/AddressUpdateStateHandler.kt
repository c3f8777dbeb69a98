/*
 * Turns each ProfileResult from an address update into screen behaviour: Fail shows its message as
 * an error on the activity's root content view, Loading does nothing, and Idle finishes the
 * activity.
 */
package app.address2

import com.fendavel.shop.feature.galdatro.module.address.CustomerAddressActivity
import app.result.ProfileResult
import util.ValueUtils

class AddressUpdateStateHandler(
    private val activity: CustomerAddressActivity
) : (ProfileResult) -> Unit {
    override fun invoke(state: ProfileResult) {
        when (state) {
            is ProfileResult.Fail -> {
                val view = activity.findViewById<android.view.View>(android.R.id.content)
                ValueUtils.showError(view, Exception(state.message))
            }

            ProfileResult.Loading -> {}
            ProfileResult.Idle -> {
                activity.finish()
            }
        }
    }
}
