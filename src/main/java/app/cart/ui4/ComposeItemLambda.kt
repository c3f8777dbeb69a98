package app.cart.ui4

import androidx.compose.ui.Modifier
import filter.SelectableItem
import app.util.h
import u0.j_2

/**
 * The force argument is ignored; changed always gets its lowest bit set, and defaults passes
 * through unchanged.
 */
class ComposeItemLambda(
    private val item: SelectableItem,
    private val modifier: Modifier,
    private val onToggle: (Any, Boolean) -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (j_2, Int) -> Unit {
    // Restarts the chip with the captured arguments and updated change flags.
    override fun invoke(composer: j_2, force: Int) =
        QuickFilterChip(item, modifier, onToggle, composer, h.R(changed or 1), defaults)
}
