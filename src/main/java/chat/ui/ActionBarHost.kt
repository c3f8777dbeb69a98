/*
 * Holds the arguments of one ChatNavigationBar call so it can run later with a Composer. The
 * incoming p2 is ignored, and the saved changed value is passed on with bit 0 set.
 */
package chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ActionBarHost(
    private val changed: Int,
    private val defaults: Int,
    private val onClose: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ChatNavigationBar(onClose, p1, updateChangedFlags(changed or 1), defaults)
    }
}
