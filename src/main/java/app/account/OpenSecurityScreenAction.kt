/*
 * Starts the PIN screen with PinIntentBuilder.buildIntent, which takes no PinMode. It uses
 * startActivity, so no ActivityResult is delivered.
 */
package app.account

import android.content.Context
import app.pin.PinHost
import app.pin.PinIntentBuilder
import kotlin.jvm.internal.Lambda

class OpenSecurityScreenAction(val context: Context) :
    Lambda<Unit>(1), Function1<PinHost, Unit> {
    override fun invoke(pinHost: PinHost) {
        context.startActivity(PinIntentBuilder.buildIntent(pinHost.pinState, context))
    }
}
