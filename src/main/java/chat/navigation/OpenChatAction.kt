/*
 * Calls the chat repository's openNotification with the application, build-dependent identifiers
 * and an intent built from the given provider's screen.
 */
package chat.navigation

import android.app.Application
import android.content.Context
import app.chat.usecase.ChatRepositoryBox
import app.launch.HomeScreenProvider
import app.settings.AppSettings

class OpenChatAction(
    private val launcher: ChatRepositoryBox,
    private val application: Application,
    private val context: Context
) : (HomeScreenProvider) -> Unit {

    override fun invoke(provider: HomeScreenProvider) {
        // App id and channel id depend on the build type
        val channelType = if (AppSettings.isProdBuild()) "YOUR_PROD_APP_ID" else "YOUR_DEV_APP_ID"
        val onmChannelId = if (AppSettings.isProdBuild()) 125003 else 125922
        launcher.chatRepository.openNotification(
            application,
            channelType,
            onmChannelId,
            (provider.getScreen()).createIntent(context, 0L)
        )
    }
}
