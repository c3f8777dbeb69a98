package app.state.results

import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel

sealed class ChatDetailState {
    object Empty : ChatDetailState()
    /** Nothing to open; the order screen returns here after each navigation. */
    object Idle : ChatDetailState()
    /** The driver is reached on WhatsApp instead of the in-app chat. */
    object OpenWhatsApp : ChatDetailState()
    /**
     * Content always holds a non-null chat detail; Empty stands for its absence.
     */
    class Content(val chatDetailDataModel: ChatDetailDataModel) : ChatDetailState()
    class Error(message: String) : ChatDetailState()
}
