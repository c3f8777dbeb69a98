/*
 * Resets the attachment source to NONE on every result, then sends an image-attached action only
 * when the pick succeeded and a Uri came back.
 */
package chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

class AttachmentResultHandler(
  private val attachmentState: MutableState<AttachmentSource>,
  private val onAttachmentSelected: (ChatAction) -> Unit
) : Function2<Boolean, Uri?, Unit> {
  override fun invoke(success: Boolean, uri: Uri?) {
    attachmentState.value = AttachmentSource.NONE
    if (success && uri != null) {
      onAttachmentSelected(ChatAction.OnImageAttached(uri))
    }
  }
}
