/*
 * Shows a heading above the list with the number of items in state.eligiblePwpList.
 */
package app.cart.weight

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.state.PwpListState
import theme.Typography2

internal class RedeemableCountItem(
    private val state: PwpListState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // The count is read from state on each composition, so 3 eligible items give "Ada 3 produk
        // yang bisa ditebus".
        val itemsLabel = buildString {
            append("Ada ")
            append(state.eligiblePwpList.size)
            append(" produk yang bisa ditebus")
        }
        Text(
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            text = itemsLabel,
            style = Typography2.regularHeadline
        )
    }
}
