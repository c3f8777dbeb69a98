/*
 * Provides the body of the image preview: a full-size surface, inset by the given content padding,
 * that holds the image pager.
 */
package app.garlalia.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import lazylayout.PagerState
import io.getstream.chat.android.client.models.Attachment

class ImagePreviewScaffoldContent(
    private val activity: ImagePreviewActivity,
    private val pagerState: PagerState,
    private val attachments: ArrayList<Attachment>,
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Surface(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
        ) {
            // Called directly with changed set to 0, so (0 and 0xb) is 0, never 2, and the skip
            // branch is not taken; ImageList runs on every composition of this surface.
            ImagePreviewPagerContent(
                activity,
                pagerState,
                attachments,
            ).invoke(currentComposer, 0)
        }
    }
}
