/*
 * Starts a chat-from-order intent that the provider's screen builds from url, title and
 * description; the last flag is url.isNotEmpty(), so an empty url passes false.
 */
package chat.action

import app.launch.HomeScreenProvider
import com.fendavel.shop.feature.chat.view.activity.ChatWebViewActivity

class OpenChatWebViewAction(
    private val activity: ChatWebViewActivity,
    private val url: String,
    private val title: String,
    private val description: String
) : (HomeScreenProvider) -> Unit {

    override fun invoke(provider: HomeScreenProvider) {
        val screen = provider.getScreen()
        val intent = screen.createChatFromOrderIntent(activity, url, title, description, url.isNotEmpty())
        activity.startActivity(intent)
    }

}
