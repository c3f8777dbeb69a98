/*
 * Callbacks for the start, success and ready drawable of a load.
 */
package chat.imageload

import android.graphics.drawable.Drawable

interface ImageLoadCallback {

    fun onLoadStarted()

    fun onSuccess()

    fun onDrawableReady(drawable: Drawable?)
}
