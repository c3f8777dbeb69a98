package renmevio

import android.view.View
import app.result.LoginResult
import com.fendavel.shop.R
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity
import viewutils.showError
import viewutils.showMessage

/**
 * Reacts to an address deletion result. Loading and Idle show nothing.
 */
class AddressDeletionObserver(
    private val activity: LocationActivity
) : (LoginResult) -> Unit {
    override fun invoke(res: LoginResult) {
        when (res) {
            is LoginResult.Loading,
            is LoginResult.Idle -> return

            is LoginResult.Fail -> activity.findViewById<View>(android.R.id.content)
                .showError(Exception(res.message))

            is LoginResult.Success -> {
                // The message is shown before leaving the screen.
                activity.findViewById<View>(android.R.id.content)
                    .showMessage(activity.getString(R.string.address_deleted_notification))
                // Dispatches back instead of finishing, so any registered back callbacks run
                // first.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
