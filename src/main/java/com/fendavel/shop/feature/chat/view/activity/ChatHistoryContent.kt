/*
 * Shows the chat history sheet and sends the user on from it, driven by three live values on the
 * view model: the history state, whether there is more, and the state of starting a new chat. Some
 * history results end the screen at once: one unresolved chat is opened directly, and an empty
 * list returns to the home screen. A successful new chat also closes this screen and opens the new
 * room. Sheet actions go back, refetch, start a chat, open an item or delete one.
 */
package com.fendavel.shop.feature.chat.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import app.launch.HomeScreenProvider
import chat.action.OpenChatHistoryAction
import chat.ui.ChatListAction
import chat.ui.ShowSatisfactionSheet
import app.chat.ChatHistoryState
import com.fendavel.shop.feature.chat.view.presentation.StartNewChatState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import theme.ThemeAccess

class ChatHistoryContent(
    private val activity: ChatHistoryActivity,
) {

    @Composable
    operator fun invoke(scope: ThemeAccess) {
        with(activity) {
            // Until the first emission the state is None, so neither effect below runs.
            val histories = viewModel.chatHistoryState.observeAsState(ChatHistoryState.None())
            when (val historiesValue = histories.value) {
                is ChatHistoryState.Success -> {
                    // A single unresolved chat opens directly; no chats at all leaves the history screen
                    LaunchedEffect(historiesValue) {
                        // The effect is keyed on the Success value, so it runs again only when a
                        // new, unequal Success arrives. Calling finish first does not stop this
                        // block, because finish only asks for the activity to close.
                        if (historiesValue.list.size == 1 && !historiesValue.list.first().isResolved) {
                            finish()
                            openHistoryItem(historiesValue.list.first())
                        } else if (historiesValue.list.isEmpty()) {
                            finish()
                            navigator.navigate(HomeScreenProvider::class, OpenChatHistoryAction(activity))
                        }
                    }
                }

                else -> {}
            }

            val showStartNewChat = viewModel.hasMore.observeAsState(
                false
            )

            // StartNewChatState.Idle is used until the view model emits.
            val startNewChatState = viewModel.uiEvent.observeAsState(
                initial = StartNewChatState.Idle
            )

            when (val scopeState = startNewChatState.value) {
                is StartNewChatState.Success -> {
                    // Runs once for each new Success value, closing this screen and opening the
                    // room that was just created.
                    LaunchedEffect(scopeState) {
                        finish()
                        openHistoryItem(scopeState.chatRoom)
                    }
                }

                else -> {}
            }

            // Visible is true only while loading and compact only on failure. Enabled is false
            // while a new chat is being started.
            ShowSatisfactionSheet(
                visible = histories.value is ChatHistoryState.Loading,
                compact = histories.value is ChatHistoryState.Failed,
                history = histories.value.list.toImmutableList(),
                expanded = showStartNewChat.value,
                enabled = startNewChatState.value !is StartNewChatState.Loading,
            ) { action ->
                when (action) {
                    is ChatListAction.OnDismiss -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    is ChatListAction.OnAddAttachment -> {
                        // OnAddAttachment asks the view model to fetch the chat history again.
                        viewModel.fetchChatHistory()
                    }

                    is ChatListAction.OnSend -> {
                        viewModel.viewModelScope.launch {
                            viewModel.startNewChat()
                        }
                    }

                    is ChatListAction.OnItemClick -> {
                        openHistoryItem(action.item)
                    }

                    is ChatListAction.OnItemDelete -> {
                        val item = action.item
                        // The room is deleted through the repository before the list is changed.
                        // The local list does not wait for any result from it.
                        viewModel.deleteRoomUseCase.chatRepository.deleteComment(item.roomId)
                        // Remove the deleted chat from the list that is shown
                        val current = viewModel.chatHistoryState.value ?: ChatHistoryState.None()
                        val list = current.list.toMutableList()
                        list.remove(item)
                        // This always writes a Success state. So deleting the last chat gives an
                        // empty list, and the effect above then finishes and goes home. Deleting
                        // down to one unresolved chat opens that chat. remove drops only the first
                        // equal item, or nothing if there is none.
                        viewModel.chatHistoryState.value = ChatHistoryState.Success(list, current.currentPage)
                    }
                }
            }
        }
    }
}
