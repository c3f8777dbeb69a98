/*
 * Renders one list item as article content taken from the data of a component model.
 */
package app.cart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dlp.ui.ArticleUiModel
import app.dlp.ui.ComponentUiModel

internal class ItemBlock(
    private val scope: ComponentUiModel,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The cast throws ClassCastException when data is not an ArticleUiModel.
        ArticleContent(scope.data as ArticleUiModel)
    }
}
