/*
 * Keeps the text, modifier, change callback and flags of one TextCallbackScreen call so that the
 * call can be repeated when only a composer is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes TextCallbackScreen with the captured arguments and flags. */
class ValueTextWrapper(
    private val text: String,
    private val modifier: Modifier,
    private val onValueChange: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : ComposableFun {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument is not used. The captured flags are passed with their lowest bit
        // set, so 8 becomes 9.
        TextCallbackScreen(updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier, text, onValueChange)
    }
}
