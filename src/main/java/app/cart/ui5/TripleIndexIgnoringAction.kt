/*
 * A no-op handler for an index, PwpContent and a flag, returning Unit.
 */
package app.cart.ui5

import app.activitysheet.PwpContent

internal object TripleIndexIgnoringAction : Function3<Int, PwpContent, Boolean, Unit> {
    override fun invoke(first: Int, second: PwpContent, third: Boolean) = Unit
}
