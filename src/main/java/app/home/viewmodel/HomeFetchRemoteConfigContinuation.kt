/*
 * Fetches and activates the home view model's remote config, ignoring any failure.
 */
package app.home.viewmodel

import kotlinx.coroutines.tasks.await

suspend fun homeFetchRemoteConfigContinuation(viewModel: HomeViewModel) {
        kotlin.runCatching {
            viewModel.remoteConfig.fetchAndActivate().await()
        }
    }
