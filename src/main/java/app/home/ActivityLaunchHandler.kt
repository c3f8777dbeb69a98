/*
 * Given a HomeScreenProvider, builds its chat history intent from the stored context and starts
 * that activity once per invoke.
 */
package app.home

import android.content.Context
import app.launch.HomeScreenProvider

class ActivityLaunchHandler(private val context: Context) : Function1<HomeScreenProvider, Unit> {
    override fun invoke(screen: HomeScreenProvider) {
        context.startActivity(screen.getScreen().createChatHistoryIntent(context))
    }
}
