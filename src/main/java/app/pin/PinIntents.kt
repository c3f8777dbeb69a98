package app.pin

import android.content.Context
import app.util.ImageLoader

/** The login screen, where a signed-out customer goes. */
fun buildIntent(pinState: ImageLoader, context: Context) = pinState.loginIntent(context)
