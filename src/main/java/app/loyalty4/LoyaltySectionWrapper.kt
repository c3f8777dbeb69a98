/*
 * Stores a modifier, text, callback and two flag ints as a (Composer, Int) function object that
 * can be invoked later.
 */
package app.loyalty4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs the loyalty section with the arguments it was composed with
class LoyaltySectionWrapper(
    val changedFlags: Int,
    val flags: Int,
    val modifier: Modifier,
    val text: String,
    val onClick: () -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is not used; changedFlags goes in with bit 0x1 set through
        // updateChangedFlags, and flags is passed unchanged.
        LoyaltySection.show(
            updateChangedFlags(changedFlags or 0x1), flags, composer,
            modifier, text, onClick
        )
    }
}
