/*
 * Implements PinHost by creating a new ImageLoader on every read of pinState.
 */
package app.ui.provider

import app.pin.PinHost
import app.util.ImageLoader

class DefaultProvider : PinHost {

    override val pinState: ImageLoader
        get() = ImageLoader()

}
