/*
 * Sets the favourite result back to Dismiss, which clears any favourite message shown.
 */
package app.home.viewmodel

import app.state.UiEvent

class HomeResetFavoriteStateCoroutine(
    private val viewModel: HomeViewModel2) {
    internal operator fun invoke() {
        viewModel.favoriteResultState.value = UiEvent.Dismiss
    }
}
