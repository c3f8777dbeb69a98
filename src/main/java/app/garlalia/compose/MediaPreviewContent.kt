/*
 * Adapts showMediaContent to a function of a Composer and flags, for a given media URL and finish
 * callback.
 */
package app.garlalia.compose

import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.garlalia.view.activity.MediaPreviewActivity

class MediaPreviewContent(
    private val activity: MediaPreviewActivity,
    private val mediaUrl: String,
    private val finishAction: Function0<Unit>,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags are shifted into new positions: bits at 0x70 move to 0xe, and bits at
        // 0x1c00 and 0xe000 move to 0x70 and 0x380, so 0x70 yields 0xe.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MediaPreviewActivity.showMediaContent(
                activity,
                mediaUrl,
                finishAction,
                composer,
                ((changedFlags shr 3) and 0xe) or ((changedFlags shr 6) and 0x70) or ((changedFlags shr 6) and 0x380),
                0,
            )
        }
    }
}
