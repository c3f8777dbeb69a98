/*
 * Stores the token and member id in the session, with null parts saved as empty strings.
 */
package app.garlalia

import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel

suspend fun GarlaLiaViewModel.saveStreamChatToken(token: ChatTokenDataModel) {
    this.userSession.saveStreamChatInfo(token.token ?: "", token.memberChatId ?: "")
}
