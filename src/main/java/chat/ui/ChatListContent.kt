/*
 * Builds the lazy chat list as one row per comment, followed by a single footer item only when the
 * chat history reports resolved. Instances are plain function objects, so one can be passed
 * wherever a LazyListScope block is expected.
 */
package chat.ui

import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.chat.CsatUiState
import kotlinx.collections.immutable.ImmutableList

class ChatListContent(
    private val items: ImmutableList<ChatCommentModel>,
    private val chatHistory: ChatHistoryModel,
    private val onCommentClick: (ChatCommentModel) -> Unit,
    private val onCommentLongClick: (ChatCommentModel) -> Unit,
    private val currentUser: CsatUiState,
    private val showFooter: Boolean,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(items) { comment ->
            ChatCommentItem(comment, onCommentClick, onCommentLongClick)
        }
        
        // The footer is added whenever the history is resolved; showFooter is only passed on to
        // ChatFooter, not checked here.
        if (chatHistory.isResolved()) {
            scope.item {
                ChatFooter(currentUser, showFooter, onRetry)
            }
        }
    }
}
