/*
 * Forwards a position and a content item to the three-argument callback, with the flag fixed to
 * false.
 */
package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

internal class PwpItemClickFalseAction(
    private val onPwpItemClickFalse: Function3<Int, PwpContent, Boolean, Unit>
) : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {
        onPwpItemClickFalse(p1, p2, false)
    }
}
