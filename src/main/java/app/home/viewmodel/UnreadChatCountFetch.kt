/*
 * Posts the unread chat count, or the failure message as Fail, to productState.
 */
package app.home.viewmodel

import app.state.NotificationState

internal class UnreadChatCountFetch(private val viewModel: HomeViewModel) {
    suspend fun execute() {
        // Loading is set first so progress shows until the call returns.
        viewModel.productState.value = NotificationState.Loading
        viewModel.getUnreadChatCountUseCase.invoke()
            .fold(
                onSuccess = { viewModel.productState.value = NotificationState.Success(it) },
                onFailure = { viewModel.productState.value = NotificationState.Fail(error = it.message.orEmpty()) },
            )
    }
}
