package chat.ui

import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel
import com.fendavel.shop.data.chat.model.CsatRatingDataModel

/**
 * A filled-in satisfaction survey of a chat: the stars, the written review and the quick
 * feedbacks picked, with the survey payload it answers.
 */
data class CustomerSatisfactionParam(
    val chatId: Int = 0,
    val messageId: Long = 0L,
    val rating: CsatRatingDataModel = CsatRatingDataModel(0),
    val review: String = "",
    val feedbacks: List<String> = emptyList(),
    val payload: ChatCsatPayloadDataModel? = null
)
