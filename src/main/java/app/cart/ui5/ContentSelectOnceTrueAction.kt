/*
 * Runs the selection callback with true only for product ids not yet in the shared set, then adds
 * the id so later calls for that product are skipped.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

internal class ContentSelectOnceTrueAction(
    private val onContentSelectedTrue: Function3<Int, PwpContent, Boolean, Unit>,
    private val shownContentSet: MutableState<MutableSet<Int>>
) : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {
        if (!shownContentSet.value.contains(p2.productId)) {
            onContentSelectedTrue( p1, p2, true)
            // Adding to the set in place does not reassign the state, so this step alone does not
            // notify Compose.
            shownContentSet.value.add(p2.productId)
        }
    }
}
