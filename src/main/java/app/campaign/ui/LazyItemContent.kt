/*
 * Renders one lazy-list entry: an expiry-date row built from the model, then a thin full-width
 * divider beneath it.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import product.pdp.PdpUiModel

class LazyItemContent(
    private val item: PdpUiModel
) {
    @Composable
    fun LazyItemScope.invoke() {
        // A null expiry date still renders the row, just with an empty value.
        val expiry = item.expiryDate ?: ""
        ExpiryDateRow(expiry)

        // The 10dp padding on every side spaces the divider away from the row above and the next
        // entry.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .height(1.dp)
        )
    }
}
