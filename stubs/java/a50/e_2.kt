/*
 * Stand-in for an obfuscated factory of the GetStream chat Compose UI v5 (io.getstream:stream-chat-android-compose),
 * which the registry does not serve; the chat screen names it a50.e_2.a(a50.d_2.X) and the call's
 * shape does not say which renderer it is. It is the fallback renderer after the app's own: any
 * attachment, drawn as its name (a file's) or its picture's address.
 */
package a50

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.attachments.AttachmentFactory
import io.getstream.chat.android.compose.ui.theme.ChatTheme

object e_2 {
    fun a(style: d_2): AttachmentFactory = AttachmentFactory(
        canHandle = { it.isNotEmpty() },
        previewContent = { modifier, attachments, _ ->
            Column(modifier) { attachments.forEach { Text(it.name ?: it.imageUrl().orEmpty(), style = ChatTheme.typography.footnote) } }
        },
        content = { modifier, state ->
            Column(modifier.padding(4.dp)) {
                state.message.attachments.forEach { Text(it.name ?: it.imageUrl().orEmpty(), style = if (style == d_2.X) ChatTheme.typography.footnote else ChatTheme.typography.body) }
            }
        },
    )
}
