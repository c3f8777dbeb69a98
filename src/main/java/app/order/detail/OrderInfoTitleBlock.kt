/*
 * Holds a modifier plus label and value strings and, when invoked as a composable, renders a
 * ReferralCard that shows the label as its message and the value as its code.
 */
package app.order.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.order.presentation.details.ReferralCard

class OrderInfoTitleBlock(val changed: Int, val defaults: Int, val modifier: Modifier, val labelText: String, val valueText: String) {
	@Composable
	operator fun invoke(composer: Composer?, flags: Int) {
		ReferralCard(modifier = modifier, referralMessage = labelText, referralCode = valueText)
	}
}
