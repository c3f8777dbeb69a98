/*
 * Stand-in for the GetStream chat SDK v5 offline store's sync entities
 * (io.getstream:stream-chat-android-offline, not served by the registry): what a locally created
 * message still waits for, stored as JSON with its MessageSyncType alias under "type".
 */
package io.getstream.chat.android.offline.repository.domain.message.internal

import io.getstream.chat.android.client.models.MessageSyncType

sealed class MessageSyncContentEntity {
    abstract val type: MessageSyncType
}

data class MessageSyncNoneEntity(override val type: MessageSyncType = MessageSyncType.NONE) : MessageSyncContentEntity()

data class MessageAwaitingAttachmentsEntity(
    override val type: MessageSyncType = MessageSyncType.IN_PROGRESS_AWAIT_ATTACHMENTS,
) : MessageSyncContentEntity()

data class MessageModerationFailedEntity(
    val violations: List<ModerationViolationEntity> = emptyList(),
    override val type: MessageSyncType = MessageSyncType.FAILED_MODERATION,
) : MessageSyncContentEntity()

data class ModerationViolationEntity(val code: Int, val messages: List<String>)
