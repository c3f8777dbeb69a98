/*
 * Fetches the unread chat count through the view model's use case and publishes it in
 * mutableWidgetState.
 */
package app.home.viewmodel

import app.state.NotificationState
import kotlinx.coroutines.CoroutineScope

internal class UnreadChatCountJob(
    private val viewModel: GlobalHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set first, so observers see the request in progress until Success or Fail
        // replaces it. A failure with no message gives Fail with an empty string.
        viewModel.mutableWidgetState.value = NotificationState.Loading
        val result = viewModel.getUnreadChatCountUseCase.invoke()
        if (result.isSuccess) {
            val stats = result.getOrThrow()
            viewModel.mutableWidgetState.value = NotificationState.Success(stats)
        } else {
            val msg = result.exceptionOrNull()?.message ?: ""
            viewModel.mutableWidgetState.value = NotificationState.Fail(msg)
        }
    }
}
