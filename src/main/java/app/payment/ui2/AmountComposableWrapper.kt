/*
 * Keeps the amount, modifier and flags of one showBillSummary call so that the same call can be
 * run again when only a composer is supplied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.payment.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes showBillSummary with the captured arguments and flags. */
class AmountComposableWrapper(
    private val amount: Double,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : ComposableFun {
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is ignored. The stored flags get their lowest bit set before
        // updateChangedFlags, so 4 becomes 5.
        showBillSummary(amount, updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier)
    }
}
