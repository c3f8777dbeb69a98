/*
 * Starts the activity built from the screen's arguments, using the stored request code, an empty
 * screen name and isPushLaunch set to true.
 */
package app.cart.ui6

import android.content.Context
import app.navigation.FeatureScreen

class PaymentIntentLauncher(
    private val requestCode: Int,
    private val context: Context,
) : (FeatureScreen) -> Unit {
    override fun invoke(screen: FeatureScreen) {
        context.startActivity(
            screen.screenArgs.buildIntent(
                context = context,
                requestCode = requestCode,
                screenName = "",
                isPushLaunch = true,
            ),
        )
    }
}
