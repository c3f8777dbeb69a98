/*
 * Opens ImagePreviewActivity for one attachment of a chat message and reads an ImagePreviewResult
 * back from it. createIntent puts the message id and attachment position into the intent as extras
 * under fixed string keys.
 */
package app.chat.preview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.compose.state.imagepreview.ImagePreviewResult

class ImagePreviewContract:
    ActivityResultContract<ImagePreviewContract.ImagePreviewInput, ImagePreviewResult?>() {

    override fun createIntent(context: Context, input: ImagePreviewInput): Intent {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra("messageId", input.messageId)
        intent.putExtra("attachmentPosition", input.attachmentPosition)
        return intent
    }

    /**
     * The result code is never checked, so any returned intent that holds the extra gives a
     * result. A null intent gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ImagePreviewResult? {
        return intent?.getParcelableExtra("imagePreviewResult")
    }

    class ImagePreviewInput(val messageId: String, val attachmentPosition: Int)
}
