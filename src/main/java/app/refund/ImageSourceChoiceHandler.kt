/*
 * Maps a chosen option index to an image source in shared state: 0 selects CAMERA and 1 selects
 * GALLERY.
 */
package app.refund

import androidx.compose.runtime.MutableState

class ImageSourceChoiceHandler(
    private val sourceState: MutableState<ImageSource>
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        // Any other index leaves the current source unchanged.
        when (choice) {
            0 -> sourceState.value = ImageSource.CAMERA
            1 -> sourceState.value = ImageSource.GALLERY
        }
    }
}
