/*
 * Draws a message's footer row only when the item's showMeta flag is set. The row holds a
 * timestamp and, for the user's own messages, an avatar. Padding and text colour switch sides and
 * values on isMine.
 */
package app.compose.singletons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.singletons.MessageItem

@Composable
fun renderMessageItem(messageItem: MessageItem, modifier: Modifier = Modifier) {
    val message = messageItem.message
    if (messageItem.showMeta) {
        Row(
            modifier = modifier.padding(
                start = if(messageItem.isMine) 16.dp else 8.dp,
                top = 0.dp,
                end = if(!messageItem.isMine) 16.dp else 8.dp,
                bottom = 4.dp
            ),
            verticalAlignment = g1.a_2.a_3.k
        ) {
            // Takes the first non-null of the updated, created and locally created times; if all
            // three are null, no date is drawn.
            val displayDate = message.updatedAt ?: message.createdAt ?: message.createdLocallyAt
            if (displayDate != null) {
                DateTimeText(
                    date = displayDate,
                    color = if(!messageItem.isMine) Color(0xFFAAB4C8) else l1.x_2.e,
                    maxLines = 1
                )
            }
            if (messageItem.isMine) {
                Avatar(message, messageItem.user, Modifier.padding(start = 4.dp))
            }
        }
    }
}
