/*
 * Models what the chat screen shows: loading, success with a User, or one of two error forms.
 */
package com.fendavel.shop.data.garlalia.model

import io.getstream.chat.android.client.models.User

sealed interface InChatUiState {
    object Loading : InChatUiState
    data class Success(
        val user: User
    ) : InChatUiState

    /**
     * Both fields may be null, so consumers must handle an error with neither a cause nor a
     * message.
     */
    data class InChatCommonError(
        val throwable: Throwable? = null,
        val errorString: String? = null
    ) : InChatUiState

    object Error : InChatUiState
}
