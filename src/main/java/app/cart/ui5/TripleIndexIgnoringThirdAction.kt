/*
 * A handler for an index, PwpContent and a flag that does nothing with them.
 */
package app.cart.ui5

import app.activitysheet.PwpContent

internal object TripleIndexIgnoringThirdAction : Function3<Int, PwpContent, Boolean, Unit> {
    override fun invoke(first: Int, second: PwpContent, third: Boolean) = Unit
}
