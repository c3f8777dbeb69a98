/*
 * Lays out a chat message as a column: attachments first, then, if the message has text, an
 * optional quoted reply and the message body. The three functions nest. renderMessageWithDefaults
 * fills unset callbacks with no-op objects and merges the two long-click callbacks.
 * renderMessageWithImagePreview lays out the attachments and decides whether the text part
 * appears. renderMessageWithReply puts the quoted message above the content.
 */
package app.compose.singletons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.compose.state.imagepreview.ImagePreviewResult

@Composable
fun renderMessageWithReply(
    message: Message,
    user: User?,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit
) {
    val replyTo = message.replyTo
    Column {
        if (replyTo != null) {
            QuotedMessage(
                replyTo,
                user,
                { onLongItemClick(message) },
                onQuotedMessageClick,
                Modifier.padding(2.dp)
            )
        }
        MessageContent(
            message = message,
            currentUser = user,
            onLongItemClick = onLongItemClick
        )
    }
}

@Composable
fun renderMessageWithImagePreview(
    message: Message,
    user: User?,
    onLongItemClick: (Message) -> Unit,
    onImagePreviewResult: (ImagePreviewResult?) -> Unit,
    onQuotedMessageClick: (Message) -> Unit
) {
    Column {
        renderAttachments(
            message = message,
            onLongItemClick = onLongItemClick,
            onImagePreviewResult = onImagePreviewResult
        )
        // A message with empty text shows only attachments, so no quoted reply appears either.
        if (message.text.isNotEmpty()) {
            renderMessageWithReply(
                message = message,
                user = user,
                onLongItemClick = onLongItemClick,
                onQuotedMessageClick = onQuotedMessageClick
            )
        }
    }
}

@Composable
fun renderMessageWithDefaults(
    message: Message,
    user: User?,
    onLongItemClick: (Message) -> Unit = NoOpMessageAction,
    onQuotedMessageClick: (Message) -> Unit = NoOpQuotedClick,
    onImagePreviewResult: (ImagePreviewResult?) -> Unit = NoOpImagePreviewResult,
    onMessageLongClick: (Message) -> Unit = NoOpLongClick
) {
    renderMessageWithImagePreview(
        message = message,
        user = user,
        onLongItemClick = {
            onLongItemClick(it)
            onMessageLongClick(it)
        },
        onImagePreviewResult = onImagePreviewResult,
        onQuotedMessageClick = onQuotedMessageClick
    )
}
