/*
 * Stores the modifier, text and flags of one totalRefundRow call, so that invoking it with a
 * composer runs that same call again.
 */
package app.order.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes [RefundScreens.totalRefundRow] with the captured arguments.
 */
class TextContentRestartAlt(
	val changed: Int,
	val default: Int,
	val modifier: Modifier,
	val text: String ,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, force: Int) {
		// text goes in as value, and changed has its lowest bit set before updateChangedFlags.
		RefundScreens.totalRefundRow(modifier = modifier, value = text,
			composer = composer, changed = updateChangedFlags(changed or 1), default = default)
	}
}
