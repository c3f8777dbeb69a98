/*
 * Stores the modifier, label, click lambda and flags of one refundButton call, so that invoking it
 * with a composer runs that same call again.
 */
package app.order.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes [RefundScreens.refundButton] with the captured arguments.
 */
class ActionContentRestart(
	val changed: Int,
	val default: Int,
	val modifier: Modifier,
	val label: String ,
	val content: () -> Unit ,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, force: Int) {
		// The stored content lambda goes in as onClick, and changed has its lowest bit set before
		// updateChangedFlags.
		RefundScreens.refundButton(modifier = modifier
			,label = label, onClick = content,
			composer = composer, changed = updateChangedFlags(changed or 1), default = default)
	}
}
