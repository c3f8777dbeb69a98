/*
 * Draws the media preview top bar from the stored URL, caption, and close and finish callbacks.
 */
package app.garlalia.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.fendavel.shop.feature.garlalia.view.activity.MediaPreviewActivity

class MediaPreviewHeaderContent(
    private val activity: MediaPreviewActivity,
    private val mediaUrl: String,
    private val caption: String,
    private val closeAction: Function0<Unit>,
    private val finishAction: Function0<Unit>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Never skips: the incoming changed value is ignored, and the stored flags, with the
        // lowest bit set, go through updateChangedFlags.
        MediaPreviewActivity.showTopBar(
            activity,
            mediaUrl,
            caption,
            closeAction,
            finishAction,
            composer,
            updateChangedFlags(changedFlags or 0x1),
        )
    }
}
