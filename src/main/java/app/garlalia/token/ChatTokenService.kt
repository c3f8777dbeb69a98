/*
 * Declares a suspending chat-token request whose outcome is wrapped in a Result.
 */
package app.garlalia.token

import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel

interface ChatTokenService {
    suspend fun requestChatToken(): Result<ChatTokenDataModel>
}
