/*
 * Forwards the index and the content item to the selection callback, with the flag fixed to true
 * on every call.
 */
package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

internal class PwpItemSelectTrueAction(
    private val onPwpItemSelectedTrue: Function3<Int, PwpContent, Boolean, Unit>
) : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {
        onPwpItemSelectedTrue(p1, p2, true)
    }
}
