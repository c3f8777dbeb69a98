package com.fendavel.shop.feature.chat.view.activity

import app.display.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewModelScope
import app.launch.HomeScreenProvider
import chat.action.OpenChatHistoryAction
import chat.ui.ChatListAction
import chat.ui.ChatListScreen
import app.chat.ChatHistoryState
import com.fendavel.shop.feature.chat.view.presentation.StartNewChatState
import kotlinx.coroutines.launch
import theme.ThemeAccess

class ChatHistoryContent(
    private val activity: ChatHistoryActivity,
) {

    @Composable
    operator fun invoke(scope: ThemeAccess) {
        with(activity) {
            val histories = viewModel.histories.observeAsState(ChatHistoryState.None(null))
            when (val historiesValue = histories.value) {
                is ChatHistoryState.Success -> {
                    // A single unresolved chat opens directly; no chats at all leaves the history screen
                    if (historiesValue.list.size == 1 && !historiesValue.list.first().isResolved) {
                        finish()
                        openHistoryItem(historiesValue.list.first())
                    } else if (historiesValue.list.isEmpty()) {
                        finish()
                        navigator.navigate(HomeScreenProvider::class, OpenChatHistoryAction(activity))
                    }
                }

                else -> {}
            }

            val showStartNewChat = viewModel.showStartNewChat.observeAsState(
                false
            )

            val startNewChatState = viewModel.startNewChatState.observeAsState(
                initial = StartNewChatState.Idle
            )

            when (val scopeState = startNewChatState.value) {
                is StartNewChatState.Success -> {
                    finish()
                    openHistoryItem(scopeState.chatRoom)
                }

                else -> {}
            }

            ChatListScreen(
                isLoading = histories.value is ChatHistoryState.Loading,
                isFailed = histories.value is ChatHistoryState.Failed,
                chats = r_2.M(histories.value.list),
                showStartNewChat = showStartNewChat.value,
                isStartNewChatEnabled = startNewChatState.value !is StartNewChatState.Loading,
            ) { action ->
                when (action) {
                    is ChatListAction.OnDismiss -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    is ChatListAction.OnAddAttachment -> {
                        viewModel.fetchChatHistory()
                    }

                    is ChatListAction.OnSend -> {
                        viewModel.viewModelScope.launch {
                            viewModel.requestNewChat()
                        }
                    }

                    is ChatListAction.OnItemClick -> {
                        openHistoryItem(action.item)
                    }

                    is ChatListAction.OnItemDelete -> {
                        val item = action.item
                        viewModel.historyRepository.historyDao.delete(item.id)
                        // Remove the deleted chat from the list that is shown
                        val current = viewModel.histories.d() ?: ChatHistoryState.None(null)
                        val list = current.list.toMutableList()
                        list.remove(item)
                        viewModel.histories.j(ChatHistoryState.Success(list, current.cursor))
                    }
                }
            }
        }
    }
}
