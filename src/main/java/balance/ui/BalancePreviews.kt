/*
 * Holds the close icon as a stored composable lambda used by the balance card.
 */
package balance.ui

import androidx.compose.runtime.Composable

object BalancePreviews {
	val closeIconContent: @Composable () -> Unit = {
		CloseIconPreview()
	}
}
