/*
 * Passes a filter item and its selected flag unchanged to the wrapped toggle callback.
 */
package app.cart.ui4

import filter.FilterInputItem

class ComponentToggle(
    private val onToggle: (FilterInputItem, Boolean) -> Unit
) : (FilterInputItem, Boolean) -> Unit {
    override fun invoke(component: FilterInputItem, selected: Boolean) {
        onToggle(component, selected)
    }
}
