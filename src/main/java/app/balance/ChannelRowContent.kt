/*
 * Stores a modifier, title and subtitle so that invoke can render them later as a
 * PaymentChannelItem.
 */
package app.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ChannelRowContent(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String
) {
    @Composable
    fun invoke() {
        PaymentChannelItem(modifier, title, subtitle)
    }
}
