/*
 * Shows the toast effect's message through MessageOverlay from inside a lazy list item.
 */
package app.cart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.home.state.UiEffect
import app.message.MessageOverlay

class LoadingOrErrorItem(
    private val sectionState: UiEffect
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This cast throws if sectionState is not ShowToast. A null message is shown as an empty
        // string.
        val state = sectionState as UiEffect.ShowToast
        MessageOverlay.showMessage(state.message.orEmpty())
    }
}
