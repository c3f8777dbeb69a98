/*
 * Fetches and activates remote config, suspending until done and discarding any failure.
 */
package app.cart.presentation

import cart.CartViewModel
import kotlinx.coroutines.tasks.await

suspend fun RemoteConfigFetcher(viewModel: CartViewModel) {
    runCatching {
        viewModel.remoteConfig.fetchAndActivate().await()
    }
}
