/*
 * Handles an image picker result. It always resets the shared source state to DEFAULT_CONTENT
 * first. It then forwards the Uri only when the pick succeeded and returned one.
 */
package app.refund

import android.net.Uri
import androidx.compose.runtime.MutableState

class ImagePickResultHandler(
    private val sourceState: MutableState<ImageSource>,
    private val onImagePicked: (Uri) -> Unit
) : (Boolean, Uri?) -> Unit {
    override fun invoke(success: Boolean, uri: Uri?) {
        // The picker is closed whatever the outcome
        sourceState.value = ImageSource.DEFAULT_CONTENT
        if (success && uri != null) {
            onImagePicked(uri)
        }
    }
}
