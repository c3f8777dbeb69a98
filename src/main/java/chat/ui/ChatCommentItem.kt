package chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.chat.model.ChatCommentModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Item content for a lazy list of chat comments, looked up by index.
 */
internal fun chatCommentItemContent(comments: ImmutableList<ChatCommentModel>, onCommentClick: (ChatCommentModel) -> Unit, onReplyClick: (ChatCommentModel) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val chatComment = comments[index]
    val modifier = Modifier.padding(8.dp)
    ChatCommentItem(modifier = modifier, chatComment = chatComment, onImageClick = onCommentClick, onRetryClick = onReplyClick, onStatusClick = onReplyClick)
}
