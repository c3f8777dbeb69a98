/*
 * Gets an intent from the provider's screen with 0L as its second argument and launches it through
 * the history activity's result launcher.
 */
package chat.action

import app.launch.HomeScreenProvider
import com.fendavel.shop.feature.chat.view.activity.ChatHistoryActivity

class OpenChatHistoryAction(
    private val activity: ChatHistoryActivity
) : (HomeScreenProvider) -> Unit {

    override fun invoke(provider: HomeScreenProvider) {
        val screen = provider.getScreen()
        val intent = screen.createIntent(activity, 0L)
        activity.resultLauncher.launch(intent)
    }

}
