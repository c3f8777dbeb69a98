/*
 * Ignores every image preview result; the default onImagePreviewResult in
 * renderMessageWithDefaults.
 */
package app.compose.singletons

import io.getstream.chat.android.compose.state.imagepreview.ImagePreviewResult

object NoOpImagePreviewResult : (ImagePreviewResult?) -> Unit {
    override fun invoke(p1: ImagePreviewResult?) {
        // No-op
    }
}
