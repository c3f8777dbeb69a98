package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

/**
 * A stateless callback over an Int and a PwpContent that ignores both.
 */
private object IgnoreIntAndResultPair : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(index: Int, pwp: PwpContent) {}
}
