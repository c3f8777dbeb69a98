package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

/**
 * A shared two-argument no-op callback taking an Int and a PwpContent.
 */
private object IgnoreIntAndResultPairB : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(index: Int, pwp: PwpContent) {}
}
