/*
 * Once the video is prepared, hides the progress bar, starts playback and shows the playback
 * controls.
 */
package app.garlalia.compose

import android.media.MediaPlayer
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView

class VideoPreparedListener(
    private val progressBar: ProgressBar,
    private val videoView: VideoView,
    private val mediaController: MediaController,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        progressBar.visibility = View.GONE
        // Playback begins only from this callback, after the player reports that it is prepared.
        videoView.start()
        mediaController.show()
    }
}
