/*
 * Wraps the payment list content in the Scaffold's inner padding. Padding is applied before
 * fillMaxSize, so the content fills only the space inside the bars instead of running underneath
 * them. The card state and item callback pass unchanged to PaymentSettingContent.
 */
package app.ui.confirm

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.presentation.CardListState
import app.payment.presentation.PaymentAccountUiItemState

class PaymentSettingScreenContent(
    val padding: PaddingValues,
    val onItemClickState: CardListState,
    val onItemClick: (PaymentAccountUiItemState) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val contentModifier = Modifier
            .padding(padding)
            .fillMaxSize()

        PaymentSettingContent(
            contentModifier,
            onItemClickState,
            onItemClick
        )
    }
}
