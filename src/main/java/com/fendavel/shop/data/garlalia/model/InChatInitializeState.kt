/*
 * Models the stages of chat setup: loading, a thrown failure, a connect failure reported as
 * ChatErrorInfo, or success carrying a User.
 */
package com.fendavel.shop.data.garlalia.model

import chat.errors.ChatErrorInfo
import io.getstream.chat.android.client.models.User

sealed interface InChatInitializeState {
    object Loading : InChatInitializeState

    data class InChatInitializeError(
        val throwable: Throwable
    ) : InChatInitializeState

    /**
     * Kept separate from InChatInitializeError so a when over this sealed type can handle
     * library-reported errors apart from thrown exceptions.
     */
    data class InChatConnectUserError(
        val chatError: ChatErrorInfo
    ) : InChatInitializeState

    data class InChatSuccessInitialize(
        val user: User
    ) : InChatInitializeState
}
