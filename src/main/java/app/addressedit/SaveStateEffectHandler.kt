/*
 * Reacts to a save result on the edit screen. A failure shows its message against the activity's
 * content view, and Idle triggers back navigation to leave the screen.
 */
package app.addressedit

import android.view.View
import app.result.ProfileResult
import com.fendavel.shop.feature.galdatro.module.editaddress.EditAddressActivity
import util.ValueUtils

/**
 * Handles save state
 * */
class SaveStateEffectHandler(private val activity: EditAddressActivity) :
    (ProfileResult) -> Unit {
    override fun invoke(it: ProfileResult) {
        when (it) {
            is ProfileResult.Fail -> {
                ValueUtils.showError(activity.findViewById<View>(android.R.id.content), Exception(it.message))
            }
            ProfileResult.Loading -> {
                // Do nothing for now
            }
            is ProfileResult.Idle -> {
                // Going through the back dispatcher lets registered back callbacks run first.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
