/*
 * Models a media operation: Loading reports progress, Failed holds the error and Success the
 * resulting Uri.
 */
package app.chat

import android.net.Uri

internal sealed class MediaState {
    object Idle : MediaState()
    data class Loading(val progress: Long) : MediaState()
    data class Failed(val exception: Throwable) : MediaState()
    data class Success(val uri: Uri) : MediaState()
}
