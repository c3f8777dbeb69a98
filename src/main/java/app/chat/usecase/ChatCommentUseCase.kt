/*
 * Forwards a room id, invoice, product image URL and product total to the chat service's
 * sendComment and returns its result unchanged.
 */
package app.chat.usecase

import app.cache.ChatService2 as ChatService
import com.fendavel.shop.data.chat.model.ChatCommentModel

class ChatCommentUseCase(
    val chatRepository: ChatService
) {
    fun getComment(roomId: Long, invoice: String, productImageUrl: String, totalProduct: String): ChatCommentModel {
       return chatRepository.sendComment(roomId, invoice, productImageUrl, totalProduct)
    }
}
