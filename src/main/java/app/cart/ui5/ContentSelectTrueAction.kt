/*
 * Adapts a three-argument content callback to two arguments by passing true as the flag on each
 * call, with no duplicate check.
 */
package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

    internal class ContentSelectTrueAction(
    private val onContentSelectTrue: Function3<Int, PwpContent, Boolean, Unit>
) : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {
        onContentSelectTrue(p1, p2, true)
    }
}
