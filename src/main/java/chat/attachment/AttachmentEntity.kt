/*
 * Holds one attachment row tied to a message by messageId, with optional link, media, file and
 * upload fields and free-form extraData.
 */
package chat.attachment

/**
 * Only originalHeight, originalWidth and uploadState are var and can be reassigned after
 * construction; every other field is fixed.
 */
data class AttachmentEntity(
    val id: String,
    val messageId: String,
    val authorName: String?,
    val titleLink: String?,
    val authorLink: String?,
    val thumbUrl: String?,
    val imageUrl: String?,
    val assetUrl: String?,
    val ogUrl: String?,
    val mimeType: String?,
    val fileSize: Int,
    val title: String?,
    val text: String?,
    val type: String?,
    val image: String?,
    val url: String?,
    val name: String?,
    val fallback: String?,
    val uploadFilePath: String?,
    var originalHeight: Int?,
    var originalWidth: Int?,
    var uploadState: UploadStateEntity?,
    val extraData: Map<String, Any>
)
