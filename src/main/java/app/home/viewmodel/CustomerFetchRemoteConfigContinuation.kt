/*
 * Fetches and activates the container view model's remote config, awaiting the task and discarding
 * any failure.
 */
package app.home.viewmodel

import kotlinx.coroutines.tasks.await

suspend fun customerFetchRemoteConfigContinuation(customerHomeContainerViewModel: CustomerHomeContainerViewModel) {
        kotlin.runCatching {
            customerHomeContainerViewModel.remoteConfig.fetchAndActivate().await()
        }
    }
