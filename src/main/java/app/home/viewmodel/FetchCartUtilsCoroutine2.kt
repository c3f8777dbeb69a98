/*
 * Starts a cart fetch in the view model's scope and passes its result to a bottom-bar
 * continuation, along with the super-navigation flag read once per call.
 */
package app.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.routing.fetchCartUtils

class FetchCartUtilsCoroutine2(
    private val viewModel: DynamicChannelViewModel) {
    internal operator fun invoke() {
        val bottomNav = viewModel.appPreference.isSuperNavigation
        fetchCartUtils(
            viewModel.viewModelScope,
            DynamicChannelBottomBarInfoContinuation(
                viewModel = viewModel,
                bottomNav = bottomNav)
        )
    }
}
