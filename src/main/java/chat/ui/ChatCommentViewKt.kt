/*
 * Draws one chat message row in Jetpack Compose. An optional centered date separator comes first.
 * Below it is a bubble, pushed right for the user's own messages and left for others, that can
 * hold an attachment image, a product thumbnail with a count, the text and a time stamp. User
 * messages may also get a status line and a retry icon. The composable keeps no state of its own:
 * it reads a ChatCommentModel, reports taps through three callbacks, and relies on the helper
 * functions below to turn the model's integer state into a label and color.
 */
package chat.ui

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.chat.model.ChatCommentModel
import java.text.SimpleDateFormat
import java.util.Locale
import theme.AppColors
import theme.AppTheme

@JvmField
val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale("id"))

/**
 * 24-hour clock with two-digit hour and minute, so a message sent at five past two in the
 * afternoon shows 14:05 in the bubble.
 */
@JvmField
val timeFormat = SimpleDateFormat("HH:mm", Locale("id"))

/**
 * Every parameter has a default, so the composable can be called with no arguments. Each callback
 * receives the same model that was drawn, so the caller can tell which message was tapped.
 */
@Composable
fun ChatCommentItem(
    modifier: Modifier = Modifier,
    chatComment: ChatCommentModel = ChatCommentModel(),
    onImageClick: (ChatCommentModel) -> Unit = {},
    onRetryClick: (ChatCommentModel) -> Unit = {},
    onStatusClick: (ChatCommentModel) -> Unit = {},
) {
    Column(modifier = modifier) {
        // The caller decides whether the separator appears; nothing here compares this message
        // with its neighbours.
        if (chatComment.isDateShown) {
            // The two dividers have equal weight 1f, so they split the width left after the
            // spacers and label equally, which keeps the label centered.
            Row(
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Divider(
                    modifier = Modifier.weight(1f),
                    color = AppColors.divider,
                    thickness = 1.dp
                )
                Spacer(modifier = Modifier.width(12.dp))
                // DateUtils.isToday checks the epoch milliseconds of time against the current day
                // in the device's time zone; any earlier or later day falls through to dateFormat.
                val dateString = if (DateUtils.isToday(chatComment.time.time)) {
                    stringResource(id = R.string.title_today)
                } else {
                    dateFormat.format(chatComment.time)
                }
                Text(
                    text = dateString,
                    color = AppColors.divider,
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.width(12.dp))
                Divider(
                    modifier = Modifier.weight(1f),
                    color = AppColors.divider,
                    thickness = 1.dp
                )
            }
        }

        // The 2f spacer and the 4f box share the width left after the retry icon. The bubble area
        // gets four sixths of it, on the right for the user and on the left for others, because
        // the spacer is placed before or after the box.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (chatComment.isUser) {
                Spacer(modifier = Modifier.weight(2f))
            }
            // contentAlignment pushes the bubble to the end of its area for the user and to the
            // start for others.
            Box(
                modifier = Modifier
                    .weight(4f)
                    .widthIn(min = 0.dp, max = 216.dp),
                contentAlignment = if (chatComment.isUser) Alignment.TopEnd else Alignment.TopStart
            ) {
                // End alignment keeps the status line under the right edge of the bubble.
                Column(horizontalAlignment = Alignment.End) {
                    // The bubble's corner on the sender's side is left square.
                    Box(
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = 8.dp,
                                    topEnd = 8.dp,
                                    bottomEnd = if (chatComment.isUser) 0.dp else 8.dp,
                                    bottomStart = if (!chatComment.isUser) 0.dp else 8.dp
                                )
                            )
                            .background(
                                color = if (chatComment.isUser) AppColors.userBubble else AppColors.otherBubble
                            )
                    ) {
                        // Children stack top to bottom: the attachment, then the
                        // thumbnail-and-text row, then the time, which is always present.
                        Column {
                            // The size is applied before the padding, so the 200dp square leaves
                            // the picture 184dp wide and 192dp tall, cropped to fill.
                            if (chatComment.isImage) {
                                // LocalInspectionMode is true in IDE previews, where a bundled
                                // drawable is drawn instead of loading from the network.
                                if (LocalInspectionMode.current) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_astro_thinking),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .width(200.dp)
                                            .height(200.dp)
                                            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                                    )
                                } else {
                                    // Coil fetches attachmentUrl and shows the drawable in the
                                    // loading slot until the image arrives; a tap hands the whole
                                    // model to onImageClick.
                                    SubcomposeAsyncImage(
                                        model = chatComment.attachmentUrl,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .width(200.dp)
                                            .height(200.dp)
                                            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                                            .clickable {
                                                onImageClick(chatComment)
                                            },
                                        loading = {
                                            Image(
                                                painter = painterResource(id = R.drawable.ic_astro_thinking),
                                                contentDescription = null
                                            )
                                        },
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                            Row(verticalAlignment = Alignment.Top) {
                                // Card messages show a 48dp product thumbnail to the left of the
                                // text. Its tap uses the same onImageClick as the attachment, so
                                // the caller has to tell the two apart from the model's flags.
                                if (chatComment.isCardType) {
                                    if (LocalInspectionMode.current) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_astro_thinking),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .width(48.dp)
                                                .height(48.dp)
                                                .padding(start = 8.dp, top = 8.dp)
                                        )
                                    } else {
                                        SubcomposeAsyncImage(
                                            model = chatComment.productImageUrl,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .width(48.dp)
                                                .height(48.dp)
                                                .padding(start = 8.dp, top = 8.dp)
                                                .clickable {
                                                    onImageClick(chatComment)
                                                },
                                            loading = {
                                                Image(
                                                    painter = painterResource(id = R.drawable.ic_astro_thinking),
                                                    contentDescription = null
                                                )
                                            },
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                }
                                Column {
                                    // For image messages this is the caption; otherwise it is the
                                    // message body.
                                    val message = chatComment.messageText()
                                    // An empty string draws nothing, so an image with no caption
                                    // leaves no blank padded line.
                                    if (message.isNotEmpty()) {
                                        Text(
                                            text = message,
                                            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                                            color = if (chatComment.isUser) Color.White else Color.Black,
                                            fontSize = 12.sp
                                        )
                                    }
                                    // The product count line appears only on card messages that
                                    // carry a non-empty totalProduct.
                                    if (chatComment.isCardType && chatComment.totalProduct.isNotEmpty()) {
                                        Text(
                                            text = chatComment.totalProduct,
                                            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp),
                                            color = if (chatComment.isUser) Color.White else Color.Black,
                                            fontSize = 10.sp
                                        )
                                    }
                                }
                            }
                            // End alignment within the bubble column places the time in the
                            // bubble's bottom-right corner whatever the bubble's side.
                            Text(
                                text = timeFormat.format(chatComment.time),
                                modifier = Modifier
                                    .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
                                    .align(Alignment.End),
                                color = if (chatComment.isUser) Color.White else AppColors.gray,
                                fontSize = 10.sp
                            )
                        }
                    }

                    // Both flags must hold, so messages from others never show a status even if
                    // isStatusShown is set.
                    val showStatus = chatComment.isStatusShown && chatComment.isUser
                    if (showStatus) {
                        // statusText returns an empty string for states it does not map, such as 0
                        // or 1, and the check below then skips the line entirely.
                        val status = statusText(chatComment.state)
                        if (status.isNotEmpty()) {
                            Text(
                                text = status,
                                modifier = Modifier
                                    .padding(top = 4.dp)
                                    .clickable {
                                        // A tap on the status reports the message; for state -1
                                        // the label is the refresh text.
                                        onStatusClick(chatComment)
                                    },
                                style = AppTheme.typography.caption,
                                color = statusColor(chatComment.state)
                            )
                        }
                    }
                }
            }

            // A failed message (state -1) can be sent again.
            if (chatComment.isUser && chatComment.state == -1) {
                // This icon sits between the bubble and the row's right edge. Its bottom padding
                // of 16dp, inside a vertically centered row, moves the icon up by half of that,
                // 8dp, relative to the bubble's center.
                Image(
                    modifier = Modifier
                        .padding(start = 8.dp, bottom = 16.dp)
                        .clickable {
                            onRetryClick(chatComment)
                        },
                    painter = painterResource(id = R.drawable.ic_chat_failed),
                    contentDescription = stringResource(id = R.string.chat_status_failed)
                )
            }
            // For others' messages the spacer comes last, which leaves the free space on the
            // right.
            if (!chatComment.isUser) {
                Spacer(modifier = Modifier.weight(2f))
            }
        }
    }
}

@Composable
fun ChatCommentModel.messageText(): String {
    val msg = if (isImage) caption else message
    return msg.replace("\\n", "\n")
}

@Composable
fun statusColor(stateChat: Int): Color {
    // Only the failed state -1 is colored as an error; every other state, including unmapped ones,
    // is gray.
    return if (stateChat == -1) {
        AppColors.error
    } else {
        AppColors.gray
    }
}

@Composable
fun statusText(state: Int): String {
    // States 2 and 3 share the sent label and 4 means read. State -1 shows the refresh text that
    // matches the retry icon, and any other value yields an empty string.
    return when (state) {
        -1 -> stringResource(R.string.text_refresh)
        2, 3 -> stringResource(
            R.string.chat_status_sent
        )

        4 -> stringResource(R.string.chat_status_read)
        else -> ""
    }
}
