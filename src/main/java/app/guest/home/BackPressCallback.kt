/*
 * Handles a back press on GuestMainActivity with a double-press-to-exit rule whose state lives in
 * a shared Ref.BooleanRef. The first press sets the flag, shows the back_pressed message over the
 * content view, then posts ResetFlagRunnable with that same flag to the main looper after 2000 ms.
 */
package app.guest.home

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fendavel.shop.R
import com.fendavel.shop.feature.guest.home.GuestMainActivity
import kotlin.jvm.internal.Ref
import util.ValueUtils

internal class BackPressCallback(
    private val flag: Ref.BooleanRef,
    private val activity: GuestMainActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(scope: OnBackPressedCallback) {
        // A second back press before the flag is reset closes the activity
        when {
            // The flag is already true, meaning an earlier press happened within the 2000 ms
            // window.
            flag.element -> activity.finish()
            else -> {
                flag.element = true
                ValueUtils.showMessage(
                    view = activity.findViewById<View>(android.R.id.content),
                    message = activity.resources.getString(R.string.back_pressed)
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    ResetFlagRunnable(flag, 0),
                    2000
                )
            }
        }
    }
}
