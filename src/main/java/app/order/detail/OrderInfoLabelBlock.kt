/*
 * Holds a modifier and label text and, when invoked as a composable, renders that label through
 * MessageText with the stored modifier.
 */
package app.order.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.order.presentation.details.MessageText

class OrderInfoLabelBlock(val changed: Int, val defaults: Int, val modifier: Modifier, val labelText: String) {
	@Composable
	operator fun invoke(composer: Composer?, flags: Int) {
		MessageText(modifier = modifier, message = labelText)
	}
}
