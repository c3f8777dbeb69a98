/*
 * A no-op handler taking an index, PwpContent and a flag, all left unread.
 */
package app.cart.ui5

import app.activitysheet.PwpContent

internal object TripleIndexIgnoringSecondAction : Function3<Int, PwpContent, Boolean, Unit> {
    override fun invoke(first: Int, second: PwpContent, third: Boolean) = Unit
}
