/*
 * Shows the comment's attachment: the provider's screen builds an image preview intent from
 * model.attachmentUrl, and the chat activity starts it without awaiting a result.
 */
package chat.action

import app.launch.HomeScreenProvider
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.feature.chat.view.activity.ChatActivity

class ShareCommentAction(
    private val activity: ChatActivity,
    private val model: ChatCommentModel
) : (HomeScreenProvider) -> Unit {

    override fun invoke(provider: HomeScreenProvider) {
        val intent = provider.getScreen().createImagePreviewIntent(activity, model.attachmentUrl)
        activity.startActivity(intent)
    }

}
