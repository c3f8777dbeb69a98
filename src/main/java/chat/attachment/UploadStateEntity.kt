/*
 * Pairs an upload status code with an optional error message.
 */
package chat.attachment

data class UploadStateEntity(
    val statusCode: Int,
    val errorMessage: String?
)
