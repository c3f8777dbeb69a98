package app.state.results

import com.fendavel.shop.data.garlalia.model.ChatDetailDataModel

sealed class ChatDetailState {
    object Empty : ChatDetailState()
    /**
     * Content always holds a non-null chat detail; Empty stands for its absence.
     */
    class Content(val chatDetailDataModel: ChatDetailDataModel) : ChatDetailState()
    class Error(message: String) : ChatDetailState()
}
