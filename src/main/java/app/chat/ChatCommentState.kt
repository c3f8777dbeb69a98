/*
 * Models a chat comment list as sealed statuses that each carry the current comments, so a view
 * can keep drawing them as the status changes.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatCommentModel

/**
 * Declaring list here lets callers read the comments without first checking which status they
 * hold.
 */
sealed class ChatCommentState(open val list: List<ChatCommentModel>) {

    data class Success(override val list: List<ChatCommentModel> = emptyList()) :
        ChatCommentState(list)

    data class Failed(override val list: List<ChatCommentModel> = emptyList()) :
        ChatCommentState(list)

    data class Loading(override val list: List<ChatCommentModel> = emptyList()) :
        ChatCommentState(list)

    data class None(override val list: List<ChatCommentModel> = emptyList()) :
        ChatCommentState(list)

    data class Updated(override val list: List<ChatCommentModel> = emptyList()) :
        ChatCommentState(list)
}
