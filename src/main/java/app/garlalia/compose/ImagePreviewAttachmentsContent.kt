/*
 * Adapts the preview's thumbnail row to a function of a Composer and changed flags, carrying the
 * activity, pager state and attachments it needs.
 */
package app.garlalia.compose

import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import lazylayout.PagerState
import io.getstream.chat.android.client.models.Attachment
import kotlinx.collections.immutable.toImmutableList

class ImagePreviewAttachmentsContent(
    private val activity: ImagePreviewActivity,
    private val pagerState: PagerState,
    private val attachments: ArrayList<Attachment>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags masked with 0xb equal 2 and the composer allows skipping, the
        // earlier output is kept; otherwise the row is drawn with the attachments converted by
        // toImmutableList.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImagePreviewActivity.ThumbnailRow(
                0x208,
                composer,
                activity,
                pagerState,
                attachments.toImmutableList(),
            )
        }
    }
}
