/*
 * Stand-in for the attachments picker of the GetStream chat Compose UI v5 (io.getstream:stream-chat-android-compose),
 * which the registry does not serve: the device's pictures to tick, then attach or dismiss.
 */
package io.getstream.chat.android.compose.ui.messages.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel

/**
 * Lists only the device's pictures as tickable text rows, with the ticked set kept in local state
 * rather than in the view model; the library's picker also has file and camera tabs and shows
 * pictures as thumbnails.
 */
@Composable
fun AttachmentsPicker(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    onAttachmentsSelected: (List<Attachment>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val picked = remember { mutableStateOf(setOf<Attachment>()) }
    Column(modifier.fillMaxWidth().background(ChatTheme.colors.barsBackground)) {
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            TextButton(onClick = { onAttachmentsSelected(picked.value.toList()) }, enabled = picked.value.isNotEmpty()) { Text("Attach") }
        }
        LazyColumn {
            items(attachmentsPickerViewModel.images) { image ->
                val ticked = image in picked.value
                Text(
                    (if (ticked) "[x] " else "[ ] ") + image.name.orEmpty(),
                    Modifier.fillMaxWidth().clickable { picked.value = if (ticked) picked.value - image else picked.value + image }.padding(12.dp),
                    style = ChatTheme.typography.body,
                )
            }
        }
    }
}
