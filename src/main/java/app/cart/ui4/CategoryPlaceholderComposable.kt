/*
 * Holds a modifier, a flag value and a click handler, and renders SortSelector with them when
 * invoked in composition.
 */
package app.cart.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CategoryPlaceholderComposable(
    private val modifier: Modifier,
    private val flags: Int,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        SortSelector(flags, modifier, onClick)
    }
}
