/*
 * On a playback error, hides the progress bar and runs the failure callback.
 */
package app.garlalia.compose

import android.media.MediaPlayer
import android.view.View
import android.widget.ProgressBar

class VideoErrorListener(
    private val progressBar: ProgressBar,
    private val onFailure: () -> Unit,
) : MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        progressBar.visibility = View.GONE
        onFailure()
        // True tells MediaPlayer the error is handled, so no call to the completion listener
        // follows.
        return true
    }
}
