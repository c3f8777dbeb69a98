/*
 * Fetches and activates the remote config, waiting on the returned task; runCatching catches any
 * failure and discards it.
 */
package app.home.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

suspend fun fetchRemoteConfig(viewModelScope: CoroutineScope, viewModel: GlobalHomeViewModel) {
    runCatching {
        viewModel.remoteConfig
            .fetchAndActivate()
            .await()
    }
}
