package app.garlalia.token

import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel

interface ChatTokenFetcher {
    /**
     * Returns a Result, so callers must handle the failure case.
     */
    suspend fun fetchChatToken(): Result<ChatTokenDataModel>

    /** Connects the signed-in chat member with a token the session already holds. */
    suspend fun setToken(originalToken: String)
}
