package chat.plugin

/** On which networks attachments may be uploaded. */
enum class UploadAttachmentsNetworkType {
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
}
