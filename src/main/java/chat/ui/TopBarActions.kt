/*
 * Supplies the action row of the chat sheet's top bar. It is a single IconButton showing
 * ChatSheetSingletons.actionIcon, and its remembered ShowSheetOnIconClick sets bottomSheetVisible
 * to true.
 */
package chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class TopBarActions(
    private val bottomSheetVisible: MutableState<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Skips when the composer can skip and none of the inputs changed.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Cached click callback, rebuilt only when the sheet state changes
            p2.startReplaceableGroup(1157296644)
            val invalid = p2.changed(bottomSheetVisible)
            var onClick = p2.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = ShowSheetOnIconClick(bottomSheetVisible)
                p2.updateRememberedValue(onClick)
            }
            p2.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            IconButton(onClick as () -> Unit, null, false, null, ChatSheetSingletons.actionIcon, p2, 24576, 14)
        }
    }
}
