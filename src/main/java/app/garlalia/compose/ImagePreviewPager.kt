/*
 * Hosts one preview page in a full-size box that centres it and hands over its constraints scope.
 */
package app.garlalia.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import lazylayout.PagerState
import io.getstream.chat.android.client.models.Attachment
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ImagePreviewPager(
    index: Int,
    attachments: ImmutableList<Attachment>,
    pagerState: PagerState,
    activity: ImagePreviewActivity,
) {
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Passing this scope lets the page read maxWidth and maxHeight for the size it gives to
        // panOffset.
        ImagePreviewPage(index, activity, pagerState, attachments, this)
    }
}
