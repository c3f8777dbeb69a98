/*
 * Builds the chat history screen: a Scaffold with a navigation bar on top, an elevated button at
 * the bottom only while expanded, and a body that is empty, a failure view, or a lazy list of past
 * chats. Every user action goes back through the one onDismiss callback, which
 * ShowSatisfactionSheet wraps in a separate dispatcher object per control. Each wrapper is
 * remembered with onDismiss as its key, so it is rebuilt only when the caller passes a different
 * callback. The flags pick the layout: expanded adds the bottom bar, enabled makes its button
 * clickable, visible hides the body, and compact picks the failure view over the list.
 */
package chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import app.toolbar.TopNavigationBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import theme.AppColors
import theme.AppTheme

/**
 * With all defaults it shows only the top bar over an empty history list, since visible, compact
 * and expanded are false and every action is ignored.
 */
@Composable
fun ShowSatisfactionSheet(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    compact: Boolean = false,
    history: ImmutableList<ChatHistoryModel> = persistentListOf(),
    expanded: Boolean = false,
    enabled: Boolean = false,
    onDismiss: (ChatListAction) -> Unit = NoOpItemLambda,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.title_chat),
                onBackClick = remember(onDismiss) { ChatEventDispatchToggle(onDismiss) },
            )
        },
        bottomBar = {
            if (expanded) {
                // The enabled flag arrives as ModalSheetWrapper's visible argument, which only
                // sets whether the button can be clicked, not whether it is drawn.
                ModalSheetWrapper(enabled, remember(onDismiss) { ChatEventDispatchClose(onDismiss) })
            }
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // Nothing is shown while visible is set; otherwise the failure view or the history list
                if (!visible) {
                    // Example: visible=false and compact=true give the failure view, whose retry
                    // goes through the open dispatcher; compact=false gives the list instead.
                    if (compact) {
                        ChatHistoryFailed(remember(onDismiss) { ChatEventDispatchOpen(onDismiss) })
                    } else {
                        // A tap and a long press on the same row reach onDismiss through two
                        // different wrappers, so they can be told apart as distinct actions.
                        SuggestionField(
                            history = history,
                            onClick = remember(onDismiss) { ChatHistorySelectMapper(onDismiss) },
                            onItemClick = remember(onDismiss) { HistoryItemAction(onDismiss) },
                        )
                    }
                }
            }
        },
    )
}

@Composable
fun SuggestionField(
    history: ImmutableList<ChatHistoryModel> = persistentListOf(),
    onClick: (ChatHistoryModel) -> Unit = {},
    enabled: Boolean = false,
    onItemClick: (ChatHistoryModel) -> Unit = {},
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // Each chat is drawn by ChatHistoryItem (title, resolved label, last message, time, unread
        // mark). A short tap calls onClick and a long press calls onItemClick, each with that row's
        // item; an empty history renders no rows.
        items(history) { chat ->
            ChatHistoryItem(
                modifier = Modifier.background(AppColors.historyItemBackground, RectangleShape),
                model = chat,
                onClick = onClick,
                onLongClick = onItemClick,
            )
        }
    }
}

/**
 * Stacks an illustration, a title, a message and a button, each centred in a full-width column
 * with 16dp side padding; onRetry is the button's only action.
 */
@Composable
fun ChatHistoryFailed(onRetry: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The content description reuses the title string, so screen readers announce the same
        // text as the heading below it.
        Image(
            painter = painterResource(R.drawable.ic_chat_history_failed),
            contentDescription = stringResource(R.string.title_chat_history_failed),
            modifier = Modifier.padding(top = 35.dp),
        )
        Text(
            text = stringResource(R.string.title_chat_history_failed),
            modifier = Modifier.padding(top = 40.dp),
            color = AppColors.textPrimary,
            style = AppTheme.typography.regularSubhead,
        )
        Text(
            text = stringResource(R.string.text_chat_history_failed_message),
            modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.regularBody,
        )
        Button(
            onClick = onRetry,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary),
        ) {}
    }
}

/**
 * Shows a single button on a surface with 8dp elevation; visible=false leaves the button drawn but
 * unclickable.
 */
@Composable
fun ModalSheetWrapper(visible: Boolean = true, onDismiss: () -> Unit = {}) {
    Surface(elevation = 8.dp) {
        Button(onClick = onDismiss, enabled = visible) {}
    }
}
