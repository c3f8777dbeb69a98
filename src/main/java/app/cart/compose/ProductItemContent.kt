/*
 * Renders a lazy-list item by casting the held component's data to MastHeadUiModel and passing it
 * to MastHead together with click and change handlers built from onItemClick.
 */
package app.cart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.MastHeadUiModel
import app.home.state.HomeAction

class ProductItemContent(
    private val itemState: ComponentUiModel,
    private val onItemClick: (HomeAction) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    /**
     * remember keyed on onItemClick keeps the same handler objects across recompositions until the
     * callback changes. The scope argument is not used.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) = MastHead(
        mastHeadUiModel = itemState.data as MastHeadUiModel,
        onImageClicked = remember(onItemClick) { MastHeadClickHandler(onItemClick) },
        onImageChanged = remember(onItemClick) { MastHeadLoadedHandler(onItemClick) }
    )
}
