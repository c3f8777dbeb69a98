/*
 * A full-width column with a 16dp top gap holds the rows. Each row is 40dp tall with 8dp padding
 * above and below, so the three fill 3 × 56 = 168dp, or 184dp with the gap.
 */
package checkout.payment.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.PlaceholderBox

/** Stands in for the payment channel list while it loads: three placeholder rows. */
@Composable
fun LoadingPaymentOptionView() {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
        // The count is fixed and never depends on how many channels arrive later.
        repeat(3) {
            PlaceholderBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .height(40.dp)
            )
        }
    }
}
