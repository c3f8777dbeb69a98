/*
 * A stateless callback receiving an Int and a PwpContent, neither of them used.
 */
package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

private object IgnoreIntResultPairD : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(index: Int, pwp: PwpContent) {}
}
