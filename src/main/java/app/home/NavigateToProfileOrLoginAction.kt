/*
 * When invoked, picks one of two launches of HomeScreenProvider. If the repository reports a
 * redirect to the chat page and the chat status is 0 or 1, it opens with a CategoryLaunchHandler
 * carrying the active room id. In every other case, including a redirect with any other status, it
 * uses a plain ActivityLaunchHandler.
 */
package app.home

import android.content.Context
import app.home.viewmodel.GlobalHomeViewModel
import app.launch.HomeScreenProvider
import portal.PortalNavigator

class NavigateToProfileOrLoginAction(
    private val viewModel: GlobalHomeViewModel,
    private val context: Context,
    private val navigator: PortalNavigator,
) : () -> Unit {
    override fun invoke() {
        val redirectUseCase = viewModel.isRedirectedToChatPageUseCase
        val chatStatus = redirectUseCase.repository.getChatStatus()

        if (redirectUseCase.repository.isRedirectedToChatPage() && (chatStatus == 0 || chatStatus == 1)) {
            val roomId = viewModel.getActiveRoomIdUseCase.repository.getRoomId()
            navigator.navigate(
                HomeScreenProvider::class,
                CategoryLaunchHandler(context, categoryId = roomId)
            )
        } else {
            navigator.navigate(HomeScreenProvider::class, ActivityLaunchHandler(context))
        }
    }
}
