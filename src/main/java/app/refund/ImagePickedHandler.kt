/*
 * Image-picker result handler that always resets the source state to DEFAULT_CONTENT first.
 */
package app.refund

import android.net.Uri
import androidx.compose.runtime.MutableState

class ImagePickedHandler(
    private val state: MutableState<ImageSource>,
    private val onImagePicked: (Uri) -> Unit,
) : Function1<Uri?, Unit> {
    override fun invoke(uri: Uri?) {
        state.value = ImageSource.DEFAULT_CONTENT
        // A null Uri skips onImagePicked.
        uri?.let(onImagePicked)
    }
}
