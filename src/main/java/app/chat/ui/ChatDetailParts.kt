/*
 * Builds the chat detail screen from the chat SDK's view models: a top bar naming the driver, a
 * bottom bar that edits and sends the composer's message, and the message list. The bottom bar and
 * the list both draw attachments with the first theme attachment factory whose canHandle accepts
 * the whole list, and draw none when no factory does. PermissionsResultHandler writes a permission
 * answer into the showPicker state it is given.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.garlalia.ChatDetailState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import io.getstream.chat.android.compose.ui.attachments.AttachmentState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel

/** Composes the attachments picker once the camera permission is answered yes. */
class PermissionsResultHandler(private val showPicker: MutableState<Boolean>) : (Map<String, Boolean>) -> Unit {
    override fun invoke(results: Map<String, Boolean>) {
        // True only if every permission was granted, e.g. camera granted and storage denied gives
        // false. An empty map gives true.
        showPicker.value = results.values.all { it }
    }
}

/** Back, and who the chat is with: the order's driver once the chat's detail has loaded. */
@Composable
fun ChatDetailTopBar(chatDetailState: ChatDetailState, onBack: () -> Unit, messageListViewModel: MessageListViewModel) {
    // Null until the state is Loaded, or when no member has memberType "driver"; the title then
    // reads "Driver". If there are several drivers, the first one wins.
    val driver = (chatDetailState as? ChatDetailState.Loaded)?.data?.members?.firstOrNull { it.memberType == "driver" }
    TopAppBar(
        title = { Text(driver?.name ?: "Driver", style = ChatTheme.typography.title) },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, contentDescription = "Back") } },
        backgroundColor = ChatTheme.colors.barsBackground,
    )
}

/** The message being written: picked attachments, the text, attach and send. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ChatDetailBottomBar(
    composer: MessageComposerViewModel,
    picker: AttachmentsPickerViewModel,
    cameraPermissionState: MultiplePermissionsState,
) {
    val factories = ChatTheme.attachmentFactories
    Column(Modifier.fillMaxWidth().background(ChatTheme.colors.barsBackground)) {
        composer.error?.let { Text(it, Modifier.padding(8.dp), color = ChatTheme.colors.errorAccent, style = ChatTheme.typography.footnote) }
        if (composer.selectedAttachments.isNotEmpty()) {
            // The factory must accept the whole selected list. If none does, no preview is drawn,
            // but the attachments stay selected.
            factories.firstOrNull { it.canHandle(composer.selectedAttachments) }
                ?.previewContent?.invoke(Modifier.padding(8.dp), composer.selectedAttachments, composer::removeSelectedAttachment)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The picker is marked visible right after the request is launched, without waiting
            // for the permission answer.
            IconButton(onClick = {
                cameraPermissionState.launchMultiplePermissionRequest()
                picker.changeAttachmentPickerVisibility(true)
            }) { Icon(Icons.Default.AttachFile, contentDescription = "Attach") }
            // Each edit goes back through setMessageInput, so composer.input is the only holder of
            // the text.
            TextField(
                value = composer.input,
                onValueChange = composer::setMessageInput,
                modifier = Modifier.weight(1f),
                placeholder = { Text("Write a message") },
            )
            // Builds the message from the input as it is at tap time. Nothing here blocks an empty
            // input.
            TextButton(onClick = { composer.sendMessage(composer.buildNewMessage(composer.input)) }) { Text("Send") }
        }
    }
}

/** The chat's messages, oldest first: the customer's own on the right, the driver's on the left. */
@Composable
fun ChatDetailMessageList(messageListViewModel: MessageListViewModel, composer: MessageComposerViewModel, paddingValues: PaddingValues) {
    // Collected as state, so the list recomposes on each new message list the view model emits.
    val messages by messageListViewModel.messages.collectAsState()
    // Null when no user is signed in, and then no message counts as own.
    val me = messageListViewModel.chatClient.currentUser()?.id
    val factories = ChatTheme.attachmentFactories
    LazyColumn(Modifier.fillMaxSize().padding(paddingValues).background(ChatTheme.colors.appBackground), verticalArrangement = Arrangement.Bottom) {
        // Keying by message id keeps a row's state with its message when the list changes.
        items(messages, key = { it.id }) { message ->
            val own = message.user.id == me
            Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = if (own) Alignment.End else Alignment.Start) {
                Column(
                    Modifier.background(
                        if (own) ChatTheme.colors.ownMessagesBackground else ChatTheme.colors.otherMessagesBackground,
                        RoundedCornerShape(12.dp),
                    ).padding(8.dp),
                ) {
                    // Attachments come before the text, and content receives an AttachmentState
                    // built from the whole message.
                    if (message.attachments.isNotEmpty()) {
                        factories.firstOrNull { it.canHandle(message.attachments) }?.content?.invoke(Modifier, AttachmentState(message))
                    }
                    // An attachment-only message has empty text, so no blank text line is drawn
                    // under its images.
                    if (message.text.isNotEmpty()) {
                        Text(message.text, color = if (own) ChatTheme.colors.ownMessageText else ChatTheme.colors.otherMessageText, style = ChatTheme.typography.body)
                    }
                }
            }
        }
    }
}
