/*
 * Runs the view model's new-user auto-apply use case and stores the outcome in mutableChatState. A
 * success gives Success with the response, and a failure gives Failed with the error message, or
 * an empty string when the error has none. The scope argument is unused.
 */
package app.home.viewmodel

import app.state.AutoApplyState
import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse
import kotlinx.coroutines.CoroutineScope

internal class SubmitAutoApplyNewUserJob(
    private val viewModel: GlobalHomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vouchers: Result<SubmitAutoApplyResponse>? = viewModel.autoApplyNewUserUseCase.invoke()
        // A missing result leaves the state untouched.
        if (vouchers != null) {
            if (vouchers.isSuccess) {
                val response = vouchers.getOrThrow()
                viewModel.mutableChatState.value = AutoApplyState.Success(response)
            } else {
                val msg = vouchers.exceptionOrNull()?.message ?: ""
                viewModel.mutableChatState.value = AutoApplyState.Failed(msg)
            }
        }
    }
}
