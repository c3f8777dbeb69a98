package app.garlalia.token

import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel

interface ChatTokenFetcher {
    /**
     * Returns a Result, so callers must handle the failure case.
     */
    suspend fun fetchChatToken(): Result<ChatTokenDataModel>
}
