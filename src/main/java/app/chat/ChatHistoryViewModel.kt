/*
 * Drives the chat history screen from LiveData. fetchChatHistory loads rooms into chatHistoryState
 * and sets hasMore. startNewChat creates a room, appends it to the shown list and reports progress
 * through uiEvent. Both run in viewModelScope, so observers see Loading before Success or Failed.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.usecase.ChatRepositoryHolder
import app.chat.usecase.FetchChatHistoryUseCase
import app.chat.usecase.InitiateNewChatUseCase
import app.chat.usecase.IsAllRoomResolvedUseCase
import app.chat.usecase.MarkRoomAsReadUseCase
import com.fendavel.shop.feature.chat.view.presentation.StartNewChatState
import kotlinx.coroutines.launch

class ChatHistoryViewModel(
    private val fetchChatHistoryListUseCase: FetchChatHistoryUseCase,
    private val markRoomAsReadUseCase: MarkRoomAsReadUseCase,
    internal val deleteRoomUseCase: ChatRepositoryHolder,
    private val isAllRoomResolvedUseCase: IsAllRoomResolvedUseCase,
    private val startNewChatUseCase: InitiateNewChatUseCase
) :
    ViewModel() {

    /**
     * Starts as None, so the first fetch is not blocked by the Loading guard.
     */
    var chatHistoryState: MutableLiveData<ChatHistoryState> = MutableLiveData(ChatHistoryState.None())
    /**
     * Starts false until a successful fetch sets it.
     */
    var hasMore: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Separate from chatHistoryState so start-chat progress can be shown without replacing the
     * room list state.
     */
    var uiEvent: MutableLiveData<StartNewChatState> = MutableLiveData(StartNewChatState.Idle)

    fun fetchChatHistory() {
        // Ignores a call made while a fetch is still marked Loading.
        if (chatHistoryState.value is ChatHistoryState.Loading) return
        viewModelScope.launch {
            chatHistoryState.value = ChatHistoryState.Loading()

            // On success the page is always recorded as 1, the first argument passed here.
            fetchChatHistoryListUseCase.fetchChatHistory(1, 15).onSuccess {
                // State was just set to Loading with an empty list, so currentList ends up holding
                // only the fetched rooms, e.g. 15 fetched gives 15 shown.
                val currentState = chatHistoryState.value ?: ChatHistoryState.None()
                val currentList = currentState.list.toMutableList()

                currentList.addAll(it)
                chatHistoryState.value = ChatHistoryState.Success(currentList, 1)
                // hasMore is the negation of isAllRoomResolved: true when that call returns false.
                hasMore.value = !isAllRoomResolvedUseCase.chatRepository.isAllRoomResolved()
            }.onFailure {
                // This is still the Loading state, so the Failed state gets an empty list and page
                // 0.
                val currentState = chatHistoryState.value ?: ChatHistoryState.None()

                chatHistoryState.value = ChatHistoryState.Failed(
                    list = currentState.list,
                    currentPage = currentState.currentPage,
                    exception = it
                )
            }
        }
    }

    fun startNewChat() {
        viewModelScope.launch {
            uiEvent.value = StartNewChatState.Loading
            startNewChatUseCase.invoke().onSuccess {
                val currentState = chatHistoryState.value ?: ChatHistoryState.None()
                val currentList = currentState.list.toMutableList()
                // The new room goes at the end of the current list, and the current page is kept.
                currentList.add(it.chatHistoryModel)
                chatHistoryState.value = ChatHistoryState.Success(currentList, currentState.currentPage)
                uiEvent.value = StartNewChatState.Success(it.chatHistoryModel)
            }.onFailure {
                uiEvent.value = StartNewChatState.Failed(it)
            }
        }
    }
}
