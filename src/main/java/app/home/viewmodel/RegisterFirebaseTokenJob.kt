/*
 * Sends a device token, taken from a finished Task, to the view model's firebase repository.
 * Task.result throws unless the task completed successfully, so this job must run only after that.
 */
package app.home.viewmodel

import com.fendavel.shop.data.campaign.network.model.request.RegisterFirebaseTokenRequest
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope

internal class RegisterFirebaseTokenJob(
    private val viewModel: HomeScreenViewModel,
    private val task: Task<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = task.result
        viewModel.firebaseRepository.registerDeviceToFirebase(
            RegisterFirebaseTokenRequest(token = token),
        )
    }
}
