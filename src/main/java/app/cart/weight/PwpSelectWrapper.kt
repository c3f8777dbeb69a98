package app.cart.weight

import app.activitysheet.PwpContent

/**
 * Passes index and item to onItemSelect unchanged, as one object that can be remembered.
 */
internal class PwpSelectWrapper(
    private val onItemSelect: (Int, PwpContent) -> Unit,
) : (Int, PwpContent) -> Unit {
    override fun invoke(
        index: Int,
        pwpItem: PwpContent,
    ) {
        onItemSelect(index, pwpItem)
    }
}
