/*
 * Stores the arguments of one FilterScreens.SortOptionButton call so it can be run again with a
 * Composer. The stored changed value, with its lowest bit set, is passed through c20.h.R.
 */
package app.filter2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FilterChipWrapper(
    private val count: Int,
    private val changed: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, argument: Int) {
        FilterScreens.SortOptionButton(
            count,
            c20.h.R(changed or 1),
            flags,
            composer,
            modifier,
            onClick
        )
    }
}
