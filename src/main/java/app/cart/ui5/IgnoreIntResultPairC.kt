/*
 * A singleton Function2 over an Int and a PwpContent that does nothing.
 */
package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

private object IgnoreIntResultPairC : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(index: Int, pwp: PwpContent) {}
}
