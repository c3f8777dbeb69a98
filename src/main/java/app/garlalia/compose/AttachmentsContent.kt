package app.garlalia.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util5.Lockable
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import kotlinx.collections.immutable.toImmutableList

/**
 * The gallery of attachments, sliding in and out by half of its height.
 */
internal fun attachmentsContent(
    activity: ImagePreviewActivity,
    state: Lockable,
    attachments: List<Attachment>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    activity.ImageGallery(
        state,
        attachments.toImmutableList(),
        Modifier.animateEnterExit(
            enter = slideInVertically(initialOffsetY = IntHalver.INSTANCE),
            exit = slideOutVertically(targetOffsetY = IntHalverAlt.INSTANCE)
        )
    )
}
