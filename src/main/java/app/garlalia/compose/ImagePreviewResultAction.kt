/*
 * Click handler for one image preview option. On invoke it hides the options overlay and locks the
 * shared state. Only when the option's action is a ShowInChatAction does it go on: it finishes the
 * activity with an OK result whose intent carries an ImagePreviewResult for the message id under
 * the key imagePreviewResult.
 */
package app.garlalia.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.util5.Lockable
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.compose.state.imagepreview.ImagePreviewResult
import kotlinx.collections.immutable.ImmutableList
import app.chat.preview.ImagePreviewOption
import options.ShowInChatAction
import tasks.ActionScope
import tasks.DefaultActionScope

/**
 * Handles a click on an image preview option; "show in chat" finishes the screen
 * with a result pointing to the message.
 */
internal class ImagePreviewResultAction(
    private val activity: ImagePreviewActivity,
    private val option: ImagePreviewOption,
    private val state: Lockable,
    context: Context,
    private val attachments: ImmutableList<Attachment>,
    scope: DefaultActionScope,
    private val selectedAttachment: MutableState<Attachment>
) : Function0<Unit> {
    private val scope: ActionScope = scope

    override fun invoke() {
        // The overlay is hidden before anything else, so it closes even for actions that do not
        // finish the screen.
        activity.viewModel.setOptionsVisible(false)
        val action = option.action
        state.lock()
        val message = action.message
        if (action is ShowInChatAction) {
            val result = ImagePreviewResult(message.id, 1)
            val intent = Intent()
            intent.putExtra("imagePreviewResult", result)
            // The result is set before finish so the calling screen receives it together with
            // RESULT_OK.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
