/*
 * Keeps the text, modifier and flags of one ActivateGuide call so that the call can be repeated
 * when only a composer is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes ActivateGuide with the captured arguments and flags. */
class TextComposableWrapper(
    private val text: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : ComposableFun {
    override fun invoke(composer: Composer?, changed: Int) {
        // Ignores the incoming changed value and passes the stored flags with bit 1 set; for
        // example, 0 becomes 1.
        ActivateGuide(updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier, text)
    }
}
