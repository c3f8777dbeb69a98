/*
 * Class form of a ButtonColor callback that passes each item straight to the wrapped lambda.
 */
package app.picker

import app.ui.buttons.ButtonColor

class ForwardingSelectAction(
    private val onItemSelected: (ButtonColor) -> Unit
) : (ButtonColor) -> Unit {
    override fun invoke(item: ButtonColor) {
        onItemSelected(item)
    }
}
