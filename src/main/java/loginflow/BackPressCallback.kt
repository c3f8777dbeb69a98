/*
 * Handles the back button on the login screen. It finishes the activity at once while eligibility
 * is loading, or when the shared flag is already set. Otherwise it sets the flag, shows a hint on
 * the root view and posts a main-thread reset. The same BooleanRef must be passed for every press,
 * or the second press is never seen.
 */
package loginflow

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import util.ValueUtils
import com.fendavel.shop.R
import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity
import kotlin.jvm.internal.Ref

internal class BackPressCallback(
    private val activity: CustomerLoginActivity,
    private val backPressedFlag: Ref.BooleanRef,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        // Comparing with true treats a null loading value the same as false.
        val loading = activity.viewModel.eligibleLoading.value == true
        if (loading || backPressedFlag.element) {
            activity.finish()
        } else {
            // The first press only shows a hint; a second press within two seconds exits.
            backPressedFlag.element = true
            val content = activity.findViewById<View>(android.R.id.content)
            ValueUtils.showMessage(content, activity.resources.getString(R.string.back_pressed))
            // After 2000 ms the flag resets, so a later press shows the hint again instead of
            // exiting.
            Handler(Looper.getMainLooper())
                .postDelayed({ backPressedFlag.element = false }, 2000L)
        }
    }
}
