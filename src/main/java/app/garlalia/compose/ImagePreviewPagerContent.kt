/*
 * Adapts the activity's ImageList to a function of a Composer and flags, holding the activity,
 * pager state and a plain attachment list.
 */
package app.garlalia.compose

import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import lazylayout.PagerState
import io.getstream.chat.android.client.models.Attachment
import kotlinx.collections.immutable.toImmutableList

class ImagePreviewPagerContent(
    private val activity: ImagePreviewActivity,
    private val pagerState: PagerState,
    private val attachments: List<Attachment>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Unless the flags masked with 0xb equal 2 while the composer is skipping, ImageList runs
        // with the list converted by toImmutableList.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImagePreviewActivity.ImageList(
                0x240,
                composer,
                activity,
                pagerState,
                attachments.toImmutableList(),
            )
        }
    }
}
