/*
 * Renders the row at a lazy item index as a CategoryFilterSection, passing it the row's label,
 * both of its content lists and a remembered ProductRowHandler that wraps onAction.
 */
package app.cart.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import filter.FilterSection

/**
 * UI body of the cart's vertical row renderer composable.
 */
internal class ProductRowContent(
    private val rows: List<FilterSection>,
    private val onAction: (Any?, Any?, Any?) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws when index is outside rows, so the list's item count must not exceed rows.size.
        val row = rows[index]
        val label = row.filterLabel
        val group = a5.r_2.M(row.mainContent)
        val content = a5.r_2.M(row.secondaryContent)
        // Keyed on onAction, so the section keeps the same handler across recompositions.
        val handler = remember(onAction) {
            ProductRowHandler(onAction)
        }
        CategoryFilterSection(
            label = label,
            section = row,
            mainItems = group,
            secondaryItems = content,
            onAction = handler,
        )
    }
}
