/*
 * Supplies a stateless default for filter callbacks that ignores both arguments.
 */
package app.cart.ui4

import filter.FilterInputItem

internal object NoOpFilterAction : (FilterInputItem, Boolean) -> Unit {
    override fun invoke(item: FilterInputItem, selected: Boolean) {
        // Default no-op filter handler
    }
}
