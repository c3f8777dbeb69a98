/*
 * Adapts showVideoPlayer to a scaffold-content function taking padding, a Composer and flags; the
 * padding itself is not passed on.
 */
package app.garlalia.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.garlalia.view.activity.MediaPreviewActivity

class MediaPreviewScaffoldContent(
    private val activity: MediaPreviewActivity,
    private val mediaUrl: String,
    private val closeAction: Function0<Unit>,
    private val finishAction: Function0<Unit>,
    private val changedFlags: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(contentPadding: PaddingValues, composer: Composer, changed: Int) {
        // Skips when the changed bits under 0x51 equal exactly 0x10 and the composer may skip.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags at 0xe and 0x380 stay in place, 0x1c00 moves down to 0x70 and 0xe000 to
            // 0x1c00, so a stored 0x1c00 becomes 0x70.
            MediaPreviewActivity.showVideoPlayer(
                activity,
                mediaUrl,
                closeAction,
                finishAction,
                composer,
                (changedFlags and 0xe) or ((changedFlags shr 6) and 0x70) or
                    (changedFlags and 0x380) or ((changedFlags shr 3) and 0x1c00),
                0,
            )
        }
    }
}
