/*
 * A shared two-argument callback over Int and PwpContent with an empty invoke.
 */
package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

private object IgnoreIntResultPairE : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(index: Int, pwp: PwpContent) {}
}
