/*
 * Wraps the preview's bottom bar for one chat message as a function of a Composer and changed
 * flags.
 */
package app.garlalia.compose

import androidx.compose.runtime.Composer
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Message

class ImagePreviewMessageContent(
    private val activity: ImagePreviewActivity,
    private val message: Message,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips to the group end when the masked flags equal 2 and the composer is skipping;
        // otherwise BottomBar runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ImagePreviewActivity.BottomBar(
                activity,
                message,
                composer,
                0x48,
            )
        }
    }
}
