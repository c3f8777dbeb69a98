/*
 * Fills a lazy list with one clickable text per attachment and reports the tapped item to the
 * removal callback.
 */
package app.attachments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

/** One row item per attachment; tapping an item removes it. */
class AttachmentRowContent(
    private val attachments: List<Any?>,
    private val onAttachmentRemoved: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item is shown by its toString, so null shows as "null". The list is not changed
        // here; only the callback is told.
        scope.items(attachments) { attachment ->
            Text(text = attachment.toString(), modifier = Modifier.clickable { onAttachmentRemoved(attachment) })
        }
    }
}
