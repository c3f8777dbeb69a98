/*
 * Keeps the text, modifier, click callback, enabled flag and flags of one showLabeledButton call
 * so that the call can be repeated when only a composer is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes showLabeledButton with the captured arguments and flags. */
class ButtonComposableWrapper(
    private val text: String,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : ComposableFun {
    override fun invoke(composer: Composer?, changed: Int) {
        // Ignores the incoming changed value. The captured flags are passed with bit 1 set, so 6
        // becomes 7, and the stored callback and enabled state go through unchanged.
        showLabeledButton(
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            composer,
            modifier,
            text,
            onClick,
            enabled,
        )
    }
}
