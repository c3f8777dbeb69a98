/*
 * Stores the modifier, checked value and flags of one timelineLine call, so that invoking it with
 * a composer runs that same call again.
 */
package app.order.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes [timelineLine] with the captured arguments.
 */
class CheckedContentRestart(
	val changed: Int,
	val default: Int,
	val modifier: Modifier,
	val checked: Boolean ,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, force: Int) {
		// checked goes in as isCompleted, and default is passed on as captured.
		timelineLine(modifier = modifier, isCompleted = checked,
			composer = composer, changed = updateChangedFlags(changed or 1), default = default)
	}
}
