/*
 * Sets the super home's favourite result back to Dismiss, which clears any favourite message
 * shown.
 */
package app.home.viewmodel

import app.state.UiEvent

class SuperHomeResetFavoriteStateCoroutine(
    private val viewModel: app.home.viewmodel.SuperHomeViewModel
) {
    internal operator fun invoke() {
        viewModel._favoriteResult.value = UiEvent.Dismiss
    }
}
