/*
 * Click handler that hands its one fixed button to the selection callback.
 */
package app.picker

import app.ui.buttons.StandardButton

internal class ItemClickAction(
    private val onItemSelected: (StandardButton) -> Unit, private val item: StandardButton
) : () -> Unit {
    override fun invoke() {
        onItemSelected(item)
    }
}
