/*
 * Handles LoginResult updates after an address delete. Loading and idle do nothing, failure shows
 * the error, and success shows an address-deleted message and then leaves the screen.
 */
package renmevio

import android.view.View
import app.result.LoginResult
import com.fendavel.shop.R
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import util.ValueUtils

internal class AddressDeletionObserver(
    private val activity: LocationActivity
) : (LoginResult) -> Unit {
    override fun invoke(res: LoginResult) {
        when (res) {
            is LoginResult.Loading,
            is LoginResult.Idle -> return

            is LoginResult.Fail -> ValueUtils.showError(activity.findViewById<View>(android.R.id.content), Exception(res.message))

            is LoginResult.Success -> {
                ValueUtils.showMessage(activity.findViewById<View>(android.R.id.content), activity.getString(R.string.address_deleted_notification))
                // Going back through the dispatcher lets any enabled OnBackPressedCallback decide
                // how the screen closes, instead of calling finish directly.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
