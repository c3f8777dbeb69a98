/*
 * Maps a chosen option index to an image source: 0 selects the camera, 1 the gallery, and any
 * other index leaves the shared state as it was.
 */
package chat.ui

import androidx.compose.runtime.MutableState
import app.refund.ImageSource

class ImageSourceChangeHandler(private val imageSourceState: MutableState<ImageSource>) : Function1<Int, Unit> {
    override fun invoke(p0: Int) {
        if (p0 == 0) {
            imageSourceState.value = ImageSource.CAMERA
        } else if (p0 == 1) {
            imageSourceState.value = ImageSource.GALLERY
        }
    }
}
