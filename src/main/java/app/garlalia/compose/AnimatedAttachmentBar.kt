package app.garlalia.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.util5.Lockable
import com.fendavel.shop.R
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message
import kotlinx.collections.immutable.toImmutableList
import app.chat.preview.ImagePreviewOption
import options.ShowInChatAction
import theme.LocalChatColors

/**
 * The content of the animated options bar, offering to show the message in the chat.
 */
internal fun animatedAttachmentBar(
    activity: ImagePreviewActivity,
    message: Message,
    state: Lockable,
    attachments: List<Attachment>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val options = arrayListOf(
        ImagePreviewOption(
            stringResource(R.string.stream_compose_image_preview_show_in_chat),
            LocalChatColors.current.contentColor,
            painterResource(R.drawable.stream_compose_ic_show_in_chat),
            LocalChatColors.current.contentColor,
            ShowInChatAction(message)
        )
    )

    activity.ImagePreviewOptions(
        options.toImmutableList(),
        state,
        attachments.toImmutableList(),
        Modifier.animateEnterExit(
            enter = slideInVertically(),
            exit = slideOutVertically()
        )
    )
}
