/*
 * Stores the arguments of one FilterScreens.HomeTab call so it can be run again with a Composer.
 * The stored changed value, with its lowest bit set, goes through c20.h.R, and flags is passed
 * unchanged.
 */
package app.filter2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import filter.SelectableItem

class ToggleComposable(
    private val item: SelectableItem,
    private val modifier: Modifier,
    private val onToggle: (SelectableItem, Boolean) -> Unit,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        FilterScreens.HomeTab(
            item,
            modifier,
            onToggle,
            composer,
            c20.h.R(changed or 1),
            flags
        )
    }
}
