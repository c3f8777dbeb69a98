/*
 * Resets the attachment source to NONE on every callback, then sends an image-attached action only
 * when a non-null Uri arrives.
 */
package chat.ui

import android.net.Uri
import androidx.compose.runtime.MutableState

class AttachmentUriHandler(
  private val attachmentState: MutableState<AttachmentSource>,
  private val onAttachmentSelected: (ChatAction) -> Unit
) : Function1<Uri?, Unit> {
  override fun invoke(uri: Uri?) {
    attachmentState.value = AttachmentSource.NONE
    if (uri != null) {
      onAttachmentSelected(ChatAction.OnImageAttached(uri))
    }
  }
}
