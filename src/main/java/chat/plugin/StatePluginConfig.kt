/*
 * Immutable settings value whose fields all have defaults, so callers override only the ones they
 * need.
 */
package chat.plugin

public data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean = true,
    val userPresence: Boolean = true,
    val uploadAttachmentsNetworkType: UploadAttachmentsNetworkType = UploadAttachmentsNetworkType.CONNECTED,
    val useSequentialEventHandler: Boolean = true,
)
