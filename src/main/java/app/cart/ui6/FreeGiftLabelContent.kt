/*
 * Shows the free gift headline in a lazy list item only when the selected gift state has eligible
 * gifts.
 */
package app.cart.ui6

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.presentation.GwpUiEvent
import com.fendavel.shop.R
import theme.ThemeAccess
@Composable
fun LazyItemScope.FreeGiftLabelContent(giftUiState: GwpUiEvent) {
    // Precondition: giftUiState must be GwpUiEvent.Selected, because any other event makes this
    // cast throw ClassCastException.
    val collection = (giftUiState as GwpUiEvent.Selected).getEligibleGwp.eligibleGifts
    // A null or empty gift list renders nothing.
    if (!collection.isNullOrEmpty()) {
        Text(
            text = stringResource(R.string.free_gift),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            style = ThemeAccess.typography.regularHeadline
        )
    }
}
