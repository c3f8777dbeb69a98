/*
 * Draws one row of a chat-history list from a ChatHistoryModel: an avatar, a title with a message
 * preview in the middle, and the time, an unread dot and a delivery label on the right. Every
 * value shown is read from the model, and clicks hand that same model back, so the row keeps no
 * state of its own. The model's flags decide which optional pieces appear, and messageStatus picks
 * a label only for the user's own messages.
 */
package chat.ui

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import java.text.SimpleDateFormat
import java.util.Locale
import theme.ThemeColors
import theme.Typography2


/**
 * The opt-in is for combinedClickable, which is marked ExperimentalFoundationApi; every parameter
 * has a default, so the row can be drawn from an empty ChatHistoryModel.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatHistoryItem(
    modifier: Modifier = Modifier,
    model: ChatHistoryModel = ChatHistoryModel(),
    onClick: (ChatHistoryModel) -> Unit = {},
    onLongClick: ((ChatHistoryModel) -> Unit)? = null,
) {
    // The whole row is one click target (and, given onLongClick, one long-press target) and
    // reports the model it was drawn with.
    Box(
        modifier = modifier.combinedClickable(
            onLongClick = onLongClick?.let { { it(model) } },
            onClick = { onClick(model) },
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Three parts sit side by side, aligned to the top: a fixed 48dp image, a text column that
        // takes the leftover width, and a right column sized to its content.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_astro_care),
                contentDescription = null,
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
            )
            // The weight with fill true makes this column take all the width the image and the
            // right column leave, so a long preview is cut off here instead of pushing the time
            // off the row.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f, true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty agentName falls back to the plain title; any other name is
                    // formatted into the second title string.
                    Text(
                        text =
                        if (model.agentName.isEmpty())
                            stringResource(R.string.title_astro_care)
                        else
                            stringResource(R.string.title_astro_care_x, model.agentName),
                        style = Typography2.semiboldLabel
                    )
                    // Resolved rooms get a small rounded badge on the same line after the title;
                    // other rooms show the title alone.
                    if (model.isResolved) {
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(ThemeColors.bubbleColor)
                        ) {
                            Text(
                                text = stringResource(R.string.chat_status_resolved),
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                                color = ThemeColors.resolvedColor,
                                style = Typography2.lightHint,
                            )
                        }
                    }
                }
                // While isTyping is set, the typing text replaces the message preview, so the last
                // message is hidden.
                if (model.isTyping) {
                    Text(
                        text = stringResource(R.string.chat_is_typing),
                        style = Typography2.semiboldSmall,
                        color = ThemeColors.typingColor
                    )
                } else {
                    // The user's own message is wrapped in the "you" format string; the preview is
                    // kept to one line and ends with an ellipsis.
                    Text(
                        text = if (model.isMyself) stringResource(
                            R.string.text_chat_you_x,
                            model.message
                        ) else model.message,
                        style = Typography2.semiboldSmall,
                        color = ThemeColors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Column(
                modifier = Modifier.padding(start = 4.dp),
                horizontalAlignment = Alignment.End
            ) {
                // Times from today go through timeFormat and older ones through dateFormat;
                // isToday is given the Date's epoch milliseconds, so a message from yesterday
                // evening shows its date.
                Text(
                    text =
                    if (DateUtils.isToday(model.time.time)) timeFormat.format(model.time)
                    else dateFormat.format(model.time),
                    modifier = Modifier.padding(top = 4.dp),
                    style = Typography2.lightBody,
                    color = ThemeColors.secondaryText
                )
                // The 8dp accent dot appears under the time only for unread rooms.
                if (model.isUnread) {
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(ThemeColors.accentColor)
                    )
                }
                // Only the user's own messages get a delivery label: -1 gives the failed text in
                // the accent colour, 2 and 3 both give sent, 4 gives read, and any other value
                // such as 0 or 1 gives an empty Text that still takes its 4dp top padding.
                if (model.isMyself) {
                    Text(
                        text = when (model.messageStatus) {
                            -1 -> stringResource(R.string.chat_status_failed)
                            2, 3 -> stringResource(R.string.chat_status_sent)
                            4 -> stringResource(R.string.chat_status_read)
                            else -> ""
                        },
                        modifier = Modifier.padding(top = 4.dp),
                        style = Typography2.lightBody,
                        color = if (model.messageStatus == -1) ThemeColors.accentColor else ThemeColors.secondaryText
                    )
                }
            }
        }
    }
}
