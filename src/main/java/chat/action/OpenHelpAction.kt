/*
 * Has the provider's screen build a web view intent for a fixed help URL, then starts it from the
 * chat activity without expecting a result.
 */
package chat.action

import app.launch.HomeScreenProvider
import com.fendavel.shop.feature.chat.view.activity.ChatActivity

class OpenHelpAction(
    private val activity: ChatActivity
) : (HomeScreenProvider) -> Unit {

    override fun invoke(provider: HomeScreenProvider) {
        val intent = provider.getScreen().createWebViewIntent(
            context = activity,
            url = "https://www.shop.example/help",
        )
        activity.startActivity(intent)
    }

}
