/*
 * Passes the index and the content item through with false as the third argument, with no
 * duplicate check.
 */
package app.cart.ui5

import app.activitysheet.PwpContent
import kotlin.jvm.internal.Lambda

internal class PwpItemClickWrapper(
    private val onPwpItemClick: Function3<Int, PwpContent, Boolean, Unit>
) : Lambda<Unit>(2), Function2<Int, PwpContent, Unit> {
    override fun invoke(p1: Int, p2: PwpContent) {
        onPwpItemClick(p1, p2, false)
    }
}
