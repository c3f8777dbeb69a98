/*
 * Supplies a stateless default for sort callbacks that ignores both arguments.
 */
package app.cart.ui4

import filter.SortOption

internal object NoOpSortAction : (SortOption, Boolean) -> Unit {
    override fun invoke(sortOption: SortOption, toggle: Boolean) {
        // Default no-op sort handler
    }
}
