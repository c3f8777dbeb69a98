/*
 * Calls ImageList again with the activity, pager state and attachments captured at construction.
 */
package app.garlalia.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import lazylayout.PagerState
import io.getstream.chat.android.client.models.Attachment
import kotlinx.collections.immutable.ImmutableList

class ImagePreviewScreen(
    private val changedFlags: Int,
    private val activity: ImagePreviewActivity,
    private val pagerState: PagerState,
    private val attachments: ImmutableList<Attachment>,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not read; the stored flags get their lowest bit set and pass
     * through updateChangedFlags, so a stored 0x40 becomes 0x41 before that call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ImagePreviewActivity.ImageList(
            updateChangedFlags(changedFlags or 0x1),
            composer,
            activity,
            pagerState,
            attachments,
        )
    }
}
