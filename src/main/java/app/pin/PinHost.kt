package app.pin

import app.util.ImageLoader
import portal.Hub

/** What the onboarding feature hands out: the intents into its screens. */
interface PinHost : Hub {
    val pinState: ImageLoader
}
