/*
 * Draws the payment account list from a CardListState. While loading, it shows four grey
 * placeholder rows. On success, it shows a lazy list of the accounts. Idle and any other state
 * draw nothing. Each success row comes from PaymentSettingItem, built from the whole account list
 * and the click handler and then invoked with the list scope and the row index.
 */
package app.ui.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.payment.presentation.CardListState
import app.payment.presentation.PaymentAccountUiItemState
import app.ui.layout.spacer

/**
 * With no arguments it shows the loading placeholders and ignores clicks.
 */
@Composable
fun PaymentSettingContent(
    modifier: Modifier = Modifier,
    state: CardListState = CardListState.Loading,
    onItemClick: (PaymentAccountUiItemState) -> Unit = {}
) {
    when (state) {
        is CardListState.Loading -> {
            // Placeholder rows shown while the list is loading
            Column(
                modifier = modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
            ) {
                // Always four skeleton rows, whatever number of accounts loads later.
                repeat(4) {
                    Row {
                        // A 32dp rounded square, spaced 8dp from the bar and 16dp above the next
                        // row.
                        spacer(
                            modifier = Modifier
                                .padding(end = 8.dp, bottom = 16.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .height(32.dp)
                                .width(32.dp)
                                .background(AppColors.placeholder)
                        )
                        // weight(1f) makes this bar fill the row width left after the square.
                        spacer(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .height(32.dp)
                                .weight(1f)
                                .background(AppColors.placeholder)
                        )
                    }
                }
            }
        }
        is CardListState.Success -> {
            // Pads all four sides by 16dp, while the loading column has no bottom padding.
            LazyColumn(modifier = modifier.padding(16.dp)) {
                // An empty account list gives zero rows, so an empty column is drawn.
                items(state.uiState.paymentAccounts.size) { index ->
                    PaymentSettingItem(state.uiState.paymentAccounts, onItemClick)(this, index)
                }
            }
        }
        is CardListState.Idle -> {}
        else -> {}
    }
}
