/*
 * Describes the possible top bars as a sealed hierarchy, so a `when` over TopBarVariant can cover
 * every variant without an else branch. Each variant carries only the text, icon or callback its
 * layout needs.
 */
package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

sealed class TopBarVariant {
    data class CustomLayout(
        val content: @Composable () -> Unit = CheckoutComposables.emptyContent
    ) : TopBarVariant()

    /**
     * Search variants report through an InputEvent callback; SearchCancelAppBar also holds the
     * current text and a cancel label.
     */
    sealed class SearchTopBar : TopBarVariant() {
        data class ClickableSearchBar(
            val hint: String,
            val event: (InputEvent) -> Unit
        ) : SearchTopBar()

        data class SearchCancelAppBar(
            val text: String,
            val hint: String,
            val cancelText: String,
            val event: (InputEvent) -> Unit
        ) : SearchTopBar()
    }

    /**
     * These variants take a SearchEvent callback instead, except TitleOnly, which has none.
     */
    sealed class BackButtonTopBar : TopBarVariant() {
        data class WithBackButton(val label: String, val event: (SearchEvent) -> Unit) : BackButtonTopBar()

        data class BackButtonWithDrawableMenu(val label: String, val icon: Painter, val event: (SearchEvent) -> Unit) :
            BackButtonTopBar()

        data class TitleOnly(val label: String) : BackButtonTopBar()

        data class BackButtonWithTextMenu(val label: String, val menuLabel: String, val event: (SearchEvent) -> Unit) :
            BackButtonTopBar()
    }
}
