/*
 * Process-wide holder with one shared instance and a settable default ImageLoader that starts
 * null.
 */
package app.imageloader.core

import coil.ImageLoader

class LoaderHolder internal constructor() {

    companion object {

        @JvmField
        val instance: LoaderHolder = LoaderHolder()

        @JvmField
        var defaultImageLoader: ImageLoader? = null

    }


}
