/*
 * Composable lambda that, when composed, has the media preview activity show its video player for
 * the URL with the two given callbacks.
 */
package app.garlalia.compose

import androidx.compose.runtime.Composable
import com.fendavel.shop.feature.garlalia.view.activity.MediaPreviewActivity

internal class MediaPreviewContentLambda(
    private val activity: MediaPreviewActivity,
    private val url: String,
    private val onPrimary:() -> Unit,
    private val onSecondary:() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.showVideoPlayer(url, onPrimary, onSecondary)
    }
}
