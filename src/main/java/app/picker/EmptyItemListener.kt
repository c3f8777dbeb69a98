/*
 * A button listener that does nothing; the shared instance serves as a default callback.
 */
package app.picker

import app.ui.buttons.StandardButton

internal class EmptyItemListener : (StandardButton) -> Unit {
    override fun invoke(p1: StandardButton) {}
    companion object {
        val EmptyItemListenerInstance = EmptyItemListener()
    }
}
