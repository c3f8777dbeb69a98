/*
 * Has the provider's screen build an attachment intent from the URI's string form, then launches
 * it through the chat activity's image picker launcher.
 */
package chat.action

import android.net.Uri
import app.launch.HomeScreenProvider
import com.fendavel.shop.feature.chat.view.activity.ChatActivity

class LaunchUriAction(
    private val activity: ChatActivity,
    private val uri: Uri,
) : (HomeScreenProvider) -> Unit {

    override fun invoke(provider: HomeScreenProvider) {
        val screen = provider.getScreen()
        val intent = screen.createAttachmentIntent(activity, uri.toString())
        activity.imagePickerLauncher.launch(intent)
    }

}
