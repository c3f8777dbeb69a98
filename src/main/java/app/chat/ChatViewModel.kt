/*
 * Drives a chat screen: it loads a room's messages, keeps them in commentsState as a list flagged
 * for date separators and delivery status, and sends plain, invoice and pending comments. The
 * first successful fetchChatList fixes roomId and starts collectors on the repository flows. These
 * collectors update delivery and read states, room history, incoming messages and CSAT data. Every
 * list change works on a copy, which upsertComment or a per-index replacement updates before
 * updateDateSeparators flags it and it is posted as Success. Typing input is debounced into room
 * status calls, and onCleared closes the repository and clears the typing flag.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import com.fendavel.shop.data.chat.model.ChatCommentState.STATE_DELIVERED
import com.fendavel.shop.data.chat.model.ChatCommentState.STATE_FAILED
import com.fendavel.shop.data.chat.model.ChatCommentState.STATE_READ
import app.chat.usecase.ChatCommentUseCase
import app.chat.usecase.ChatRepositoryAdapter
import app.chat.usecase.ChatRepositoryGateway
import app.chat.usecase.ChatRepositoryWrapper
import app.chat.usecase.FetchAndRegisterChatMessageListUseCase
import app.chat.usecase.ChatRepositoryWrapper2 as GenerateCommentUseCase
import app.chat.usecase.GetCsatUseCase
import app.chat.usecase.InitiateNewChatUseCase
import app.chat.usecase.ListenCsatUseCase
import app.chat.usecase.ListenToChangeLastDeliveredUseCase
import app.chat.usecase.ListenToChangeLastReadUseCase
import app.chat.usecase.ListenToMemberAssignedUseCase
import app.chat.usecase.ListenToMessageReceivedUseCase
import app.chat.usecase.ListenToRoomNameUseCase
import app.chat.usecase.ListenToUserTypingUseCase
import app.chat.usecase.MarkInvoiceAsClosedUseCase
import app.chat.usecase.MarkRoomAsReadUseCase
import app.chat.usecase.SendCommentUseCase
import app.chat.usecase.SubmitCsatUseCase
import app.chat.usecase.UploadFileUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ChatViewModel(
    private val fetchAndRegisterChatMessageListUseCase: FetchAndRegisterChatMessageListUseCase,
    private val unregisterRoomEventUseCase: ChatRepositoryGateway,
    internal val markRoomAsReadUseCase: MarkRoomAsReadUseCase,
    private val sendTypingEventUseCase: ChatRepositoryWrapper,
    private val generateCommentUseCase: GenerateCommentUseCase,
    private val generateInvoiceCommentUseCase: ChatCommentUseCase,
    internal val sendCommentUseCase: SendCommentUseCase,
    internal val uploadFileUseCase: UploadFileUseCase,
    internal val generateFileCommentUseCase: ChatRepositoryAdapter,
    private val markInvoiceAsClosedUseCase: MarkInvoiceAsClosedUseCase,
    private val listenToUserTypingUseCase: ListenToUserTypingUseCase,
    private val listenToChangeLastDeliveredUseCase: ListenToChangeLastDeliveredUseCase,
    private val listenToChangeLastReadUseCase: ListenToChangeLastReadUseCase,
    private val listenToMemberAssignedUseCase: ListenToMemberAssignedUseCase,
    private val listenToMessageReceivedUseCase: ListenToMessageReceivedUseCase,
    private val listenToRoomNameUseCase: ListenToRoomNameUseCase,
    private val listenCsatUseCase: ListenCsatUseCase,
    internal val submitCsatUseCase: SubmitCsatUseCase,
    internal val getCsatUseCase: GetCsatUseCase,
    internal val startNewChatUseCase: InitiateNewChatUseCase,
) : ViewModel() {

    /**
     * Formats only day, month and year, so updateDateSeparators compares calendar days: two
     * messages at 09:00 and 17:00 on the same day format equally and get one separator.
     */
    private val timeFormat = SimpleDateFormat("dd MMM yyyy", Locale("id"))

    /**
     * Passed with invoiceTitle and invoiceDesc both to the fetch use case and to the invoice
     * comment builder in fetchChatList.
     */
    internal var product = "1 produk"
    /**
     * Read only in fetchChatList, where an open invoice with a non-empty title causes an invoice
     * comment to be sent before the pending message; setChatHistory sets it back to false.
     */
    internal var hasInvoiceOpen = false

    internal var invoiceTitle: String = ""
    internal var invoiceDesc: String = ""
    /**
     * Pending message text: fetchChatList sends it once a fetch succeeds and the room id is known,
     * then clears it so a later fetch does not send it again.
     */
    internal var reason = ""

    /**
     * Zero means no room yet; fetchChatList then takes the id from the fetched history and keeps
     * it for all later calls.
     */
    internal var roomId = 0L

    /**
     * Every state carries a list, so Loading and Failed keep showing the messages already loaded.
     */
    var commentsState = MutableLiveData<ChatCommentState>(ChatCommentState.None())

    internal var invoiceState = MutableLiveData<MediaState>(MediaState.Idle)

    /**
     * Reports the latest send: Loading with the outgoing comment, then Success with the returned
     * comment or Failed with a copy marked STATE_FAILED.
     */
    internal var commentEvent = MutableLiveData<CommentState>(CommentState.Idle)

    private val messageInputFlow = MutableStateFlow("")

    /**
     * Guards the one-time start of the collectors in fetchChatList; without it each repeated fetch
     * would add another set and apply every event several times.
     */
    private var listenersStarted = false

    /**
     * Holds the payload of the latest CSAT event; csatPayloadLiveData exposes this same object.
     */
    internal var _csat = MutableLiveData(ChatCsatPayloadDataModel())
    val csatPayloadLiveData = _csat

	internal var _uploadState = MutableLiveData<PlaceholderState>(PlaceholderState.Loading)
	internal val uploadStateLiveData = _uploadState

	/**
	 * Written by getCsat through postValue.
	 */
	internal var csatState = MutableLiveData<CsatUiState>(CsatUiState.Idle)
	val csatStateLiveData = csatState

    internal var _chatHistoryState = MutableLiveData(ChatHistoryModel())

    init {
        viewModelScope.launch {
            messageInputFlow
                .debounce(500)
                .distinctUntilChanged()
                .collect {
                    // The text arrives only after 500 ms without changes, and distinctUntilChanged
                    // drops a settled text equal to the previous one; typing "h", "he", "hel"
                    // quickly gives one true call, clearing the field gives one false call. The
                    // initial empty value also arrives after the delay, sending false with
                    // whatever roomId holds then.
                    if (it.isEmpty()) {
                        sendTypingEventUseCase.chatRepository.updateRoomStatus(roomId, false)
                    } else {
                        sendTypingEventUseCase.chatRepository.updateRoomStatus(roomId, true)
                    }
                }
        }
    }

    /** Feeds the typing indicator above; the text is only sent by sendMessage. */
    fun onMessageChanged(text: String) {
        messageInputFlow.value = text
    }

    /** Sends [text] as a plain comment in the current room. */
    fun sendMessage(text: String) {
        sendComment(generateCommentUseCase.chatRepository.sendCommentText(roomId, text))
    }

    /**
     * Mutates the given elements in place and returns nothing, so callers pass the exact list they
     * then post. A message gets a date when its day differs from the previous message's day;
     * starting from Date(0L) makes the first message show its date unless it falls on that same
     * day. Example: 5 Mar 10:00, 5 Mar 11:00, 6 Mar 09:00 give true, false, true.
     */
    internal fun updateDateSeparators(list: List<ChatCommentModel>) {
        var lastTime = Date(0L)
        list.forEachIndexed { _, data ->
            data.isStatusShown = false

            data.isDateShown = (timeFormat.format(lastTime) != timeFormat.format(data.time)).also {
                lastTime = data.time
            }
        }

        // Walks back from the newest message through the trailing run of user messages and flags
        // only the newest one whose state is not -1, 0 or 1; reaching a message not from the user
        // stops the walk, so if the newest message is not the user's, no status is shown.
        with(list) {
            for (i in lastIndex downTo 0) {
                val curData = this[i]

                if (curData.isUser) {
                    if (curData.state != -1 && curData.state != 0 && curData.state != 1) {
                        curData.isStatusShown = true

                        break
                    }
                } else {
                    break
                }
            }
        }
    }

    /**
     * Works on a copy, leaving currentList as it was. A match by uniqueId is replaced at its
     * position; otherwise the comment is appended. Example: [A, B, C] with B' gives [A, B', C];
     * with D gives [A, B, C, D]. Only the first match is replaced.
     */
    internal fun upsertComment(
        currentList: List<ChatCommentModel>,
        newComment: ChatCommentModel
    ): MutableList<ChatCommentModel> {
        return currentList.toMutableList().apply {
            val indexToEdit =
                indexOfFirst { it.uniqueId == newComment.uniqueId }

            if (indexToEdit > -1) {
                set(indexToEdit, newComment)
            } else {
                add(newComment)
            }
        }
    }

    fun setChatHistory(chatHistoryModel: ChatHistoryModel) {
        hasInvoiceOpen = false
        _chatHistoryState.value = markInvoiceAsClosedUseCase.chatRepository.convertHistory(chatHistoryModel)
    }

    fun fetchChatList() {
        // A call made while a fetch is loading returns at once, so this method never runs two
        // fetches together.
        if (commentsState.value is ChatCommentState.Loading) return

        viewModelScope.launch {
            val prevState = commentsState.value
            val currData = prevState?.list ?: emptyList()

            // Loading carries the current list so the screen keeps its messages during the fetch.
            commentsState.value = ChatCommentState.Loading(currData)

            fetchAndRegisterChatMessageListUseCase(
                roomId,
                invoiceTitle,
                invoiceDesc,
                product,
            )
                .onSuccess {
                    // The room id from the fetch is adopted only when none was set, so an id given
                    // before the first fetch is kept.
                    if (roomId == 0L) roomId = it.chatHistoryModel.roomId
                    val savedMessage = reason

                    if (savedMessage.isNotBlank()) {
                        reason = "" // reset reason local
                        // The invoice comment is sent before the pending text, and setChatHistory
                        // then clears hasInvoiceOpen so a later fetch does not send the invoice
                        // again.
                        if (hasInvoiceOpen && invoiceTitle.isNotEmpty()) {
                            sendComment(
                                generateInvoiceCommentUseCase.getComment(
                                    roomId,
                                    invoiceTitle,
                                    invoiceDesc,
                                    product,
                                )
                            )
                            _chatHistoryState.value?.let { setChatHistory(it) }
                        }
                        sendComment(
                            generateCommentUseCase.chatRepository.sendCommentText(roomId, savedMessage)
                        )
                    }

                    _chatHistoryState.value = it.chatHistoryModel
                    // Marks the room read up to the fetched history's messageId on every
                    // successful fetch.
                    markRoomAsReadUseCase.chatRepository.markRead(roomId, it.chatHistoryModel.messageId)

                    if (!listenersStarted) {
                        listenersStarted = true
                        viewModelScope.launch {
                            listenToUserTypingUseCase.chatRepository.historyFlow.distinctUntilChanged().collect {
                                _chatHistoryState.value = it
                            }
                        }

                        viewModelScope.launch {
                            listenToChangeLastDeliveredUseCase.chatRepository.syncStateFlow.collect { id ->
                                val state = STATE_DELIVERED
                                // Works on a copy and posts it as Success even when no comment has
                                // this id; nothing is posted while commentsState holds no value.
                                commentsState.value?.list?.toMutableList()?.apply {
                                    val index = indexOfFirst { it.commentId == id }

                                    if (index > -1) {
                                        val targetVal = get(index)
                                        set(index, targetVal.copy(state = state))
                                    }
                                }?.let {
                                    updateDateSeparators(it)

                                    commentsState.value = ChatCommentState.Success(it)
                                }
                            }
                        }

                        viewModelScope.launch {
                            listenToChangeLastReadUseCase.chatRepository.readReceiptFlow.collect { id ->

                                commentsState.value?.list?.toMutableList()?.apply {
                                    val index = indexOfFirst {
                                        // Finds the first message with no id or an id at or below the
                                        // read id. From there, only non-failed messages at or below the
                                        // read id get the read data.
                                        return@indexOfFirst it.commentId <= id
                                    }
                                    // Example: list ids 5, 8, 12 and read id 10 give index 0; 5
                                    // and 8 become STATE_READ, while 12 keeps its state because it
                                    // is above the read id.
                                    if (index > -1) {
                                        for (i in index..lastIndex) {
                                            get(i).apply {
                                                // Messages of a resolved chat keep their current state.
                                                if (!isResolved && commentId <= id && state != STATE_FAILED) set(i, copy(state = STATE_READ))
                                            }
                                        }
                                    }
                                }?.let {
                                    updateDateSeparators(it)

                                    commentsState.value = ChatCommentState.Success(it)
                                }
                            }
                        }

                        viewModelScope.launch {
                            listenToMemberAssignedUseCase.chatRepository.historyFlow.collect {
                                // Skipped until a history is loaded; only the agent name, agent
                                // email and members come from the event.
                                val updatedChatHistory = (_chatHistoryState.value ?: return@collect)
                                    .copy(agentName = it.agentName, agentEmail = it.agentEmail, members = it.members)

                                _chatHistoryState.value = updatedChatHistory
                            }
                        }

                        viewModelScope.launch {
                            listenToMessageReceivedUseCase.chatRepository.newMessageFlow.collect {
                                handleIncomingComment(it)
                            }
                        }

                        viewModelScope.launch {
                            listenToRoomNameUseCase.chatRepository.historyFlow.collect {
                                // Skipped until a history is loaded; only roomName comes from the
                                // event.
                                val updatedChatHistory = (_chatHistoryState.value ?: return@collect).copy(roomName = it.roomName)

                                _chatHistoryState.value = updatedChatHistory
                            }
                        }

                        viewModelScope.launch {
                            listenCsatUseCase.chatRepository.csatEventFlow.collect {
                                // A CSAT event starts a fresh chat, then loads the CSAT state of this
                                // room.
                                _csat.value = it
                                startNewChatUseCase()
                                getCsat(roomId)
                            }
                        }
                    }

                    // Fetched messages win: any existing entry sharing a uniqueId with a fetched
                    // one is removed before the fetched list is appended.
                    val newChatMessageList =
                        (commentsState.value?.list ?: emptyList()).toMutableList()
                    newChatMessageList.removeAll { old -> it.messages.any { m -> m.uniqueId == old.uniqueId } }

                    // Fetched messages are sorted by time among themselves and appended after the
                    // existing list, replacing existing entries with the same uniqueId. The
                    // existing list is not re-sorted.
                    newChatMessageList.addAll(it.messages.sortedWith(FetchCommentTimeComparator()))

                    updateDateSeparators(newChatMessageList)
                    commentsState.value = ChatCommentState.Success(newChatMessageList)
                }
                .onFailure {
                    // Failed keeps the current list, or the empty list of None if no state was
                    // set.
                    val currState = commentsState.value ?: ChatCommentState.None()
                    commentsState.value = ChatCommentState.Failed(currState.list)
                }
        }
    }

    fun sendComment(comment: ChatCommentModel) {
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher, so the states can be set directly with
            // value.
            commentEvent.value = CommentState.Loading(comment)

            sendCommentUseCase(comment)
                .onSuccess { chatComment ->
                    val currentList = commentsState.value?.list ?: emptyList()
                    val newCommentList = upsertComment(currentList, chatComment)

                    // Sorted by time after the upsert, so the returned comment moves to its place
                    // even when it was appended; sortedWith is stable, so equal times keep their
                    // order.
                    val sortedList = newCommentList.sortedWith(SuccessCommentTimeComparator())

                    updateDateSeparators(sortedList)

                    commentsState.value = ChatCommentState.Success(sortedList)
                    commentEvent.value = CommentState.Success(chatComment)
                }.onFailure {
                    // On failure the comment stays in the list, marked STATE_FAILED and posted
                    // inside Success so it still renders; the failure itself is reported only
                    // through commentEvent.
                    val failedComment = comment.copy(state = STATE_FAILED)

                    val currentMessages = commentsState.value?.list ?: emptyList()
                    val newCommentList = upsertComment(currentMessages, failedComment)

                    val sortedFailedList = newCommentList.sortedWith(FailureCommentTimeComparator())

                    updateDateSeparators(sortedFailedList)

                    commentsState.value = ChatCommentState.Success(sortedFailedList)
                    commentEvent.value = CommentState.Failed(failedComment)
                }
        }
    }

    override fun onCleared() {
        // Closes the repository, then clears the typing status for the current roomId.
        unregisterRoomEventUseCase.chatRepository.close()
        sendTypingEventUseCase.chatRepository.updateRoomStatus(roomId, false)

        super.onCleared()
    }

    /**
     * Orders by time ascending; compareValues puts a null model or null time before any non-null
     * time.
     */
    private class FetchCommentTimeComparator : Comparator<ChatCommentModel> {
        override fun compare(p0: ChatCommentModel?, p1: ChatCommentModel?): Int {
            return compareValues(p0?.time, p1?.time)
        }
    }

    private class SuccessCommentTimeComparator : Comparator<ChatCommentModel> {
        override fun compare(p0: ChatCommentModel?, p1: ChatCommentModel?): Int {
            return compareValues(p0?.time, p1?.time)
        }
    }

    private class FailureCommentTimeComparator : Comparator<ChatCommentModel> {
        override fun compare(p0: ChatCommentModel?, p1: ChatCommentModel?): Int {
            return compareValues(p0?.time, p1?.time)
        }
    }
}
