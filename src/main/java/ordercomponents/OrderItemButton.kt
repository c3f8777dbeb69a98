/*
 * Draws the bordered refund request button with 16 dp of padding and passes taps straight to
 * onClick.
 */
package ordercomponents

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activitysheet.BorderedButton
import com.fendavel.shop.R

/** The completed order's refund request button. */
@Composable
fun OrderItemButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 16 dp padding is chained after the caller's modifier.
    BorderedButton(
        modifier = modifier.padding(16.dp),
        text = stringResource(R.string.refund_request_refund),
        onClick = onClick
    )
}
