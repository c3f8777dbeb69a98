/*
 * Calls the selection callback with false at most once per product id, using a shared set of ids
 * that have already been handled.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

internal class ContentSelectOnceAction(
    private val onContentSelected: Function3<Int, PwpContent, Boolean, Unit>,
    private val shownContentIds: MutableState<MutableSet<Int>>
) : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {
        if (!shownContentIds.value.contains(p2.productId)) {
            onContentSelected(p1, p2, false)
            // The id is recorded only after the callback returns, and the set is changed in place
            // without reassigning the state value.
            shownContentIds.value.add(p2.productId)
        }
    }
}
