/*
 * Stand-in for the GetStream compose SDK v5 image-preview result (io.getstream:stream-chat-android-compose
 * v5 is not served): which message the preview was about and what the user chose there.
 */
package io.getstream.chat.android.compose.state.imagepreview

data class ImagePreviewResult(val messageId: String, val resultType: Int)
