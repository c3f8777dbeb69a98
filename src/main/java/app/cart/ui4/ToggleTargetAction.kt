/*
 * Singleton for a SortOption and checked flag; invoke ignores both.
 */
package app.cart.ui4

internal object ToggleTargetAction : (filter.SortOption, Boolean) -> Unit {
    override fun invoke(option: filter.SortOption, isChecked: Boolean) {
        // Silent no-op
    }
}
