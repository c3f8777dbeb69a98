/*
 * Takes an int with a PwpContent value and discards both arguments.
 */
package app.cart.ui5

import app.activitysheet.PwpContent

internal object IgnoreIntAndPanelSlot : Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {
    }
}
