package app.pin

import android.content.Context
import app.util.ImageLoader

/**
 * Intents into the PIN screens, made by the host's pin state.
 */
object PinIntentBuilder {
    fun buildIntent(pinState: ImageLoader, context: Context) = app.pin.buildIntent(pinState, context)

    fun buildIntentForMode(pinState: ImageLoader, context: Context, pinMode: PinMode) = pinState.pinIntent(context, pinMode)
}
