/*
 * Singleton for a FilterInputItem with a checked flag; both are ignored.
 */
package app.cart.ui4

import filter.FilterInputItem

internal object NodeToggleAction : (FilterInputItem, Boolean) -> Unit {
    override fun invoke(item: FilterInputItem, checked: Boolean) {
        // no-op
    }
}
