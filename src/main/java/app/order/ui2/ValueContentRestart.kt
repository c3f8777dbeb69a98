/*
 * Stores the refund amount, modifier and flags of one shippingAmountRow call, so that invoking it
 * with a composer runs that same call again.
 */
package app.order.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes [RefundScreens.shippingAmountRow] with the captured arguments.
 */
class ValueContentRestart(
	val value: Double ,
	val changed: Int,
	val default: Int,
	val modifier: Modifier,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, force: Int) {
		// value goes in as shippingRefund, default is passed on as captured, and changed has its
		// lowest bit set.
		RefundScreens.shippingAmountRow(shippingRefund = value,
			modifier = modifier,
			composer = composer, changed = updateChangedFlags(changed or 1), default = default)
	}

}
