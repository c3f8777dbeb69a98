package app.cart.presentation

import kotlinx.coroutines.tasks.await

/**
 * Returns once fetchAndActivate completes or fails; callers never see its exception.
 */
suspend fun fetchRemoteConfig(superCartViewModel: SuperCartViewModel) {
    // Failures are swallowed; the fetched result is not used
    runCatching {
        val remoteConfig = superCartViewModel.remoteConfig
        remoteConfig.fetchAndActivate().await()
    }
}
