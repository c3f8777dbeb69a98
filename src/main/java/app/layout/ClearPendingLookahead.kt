/*
 * A single-argument callback that calls W(false) on a LayoutNode only when that node's I() returns
 * true.
 */
package app.layout

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.internal.Lambda

internal object ClearPendingLookahead : Lambda<Unit>(1), Function1<LayoutNode, Unit> {
    override fun invoke(layoutNode: LayoutNode) {
        if (layoutNode.I()) {
            layoutNode.W(false)
        }
    }
}
