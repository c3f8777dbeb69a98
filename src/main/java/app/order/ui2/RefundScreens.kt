package app.order.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.ThemeAccess

/** Blocks of the order detail and refund screens. */
object RefundScreens {

    /** The order's note under its title; an order without a note shows "-". */
    @Composable
    fun shippingAddress(value: String?, modifier: Modifier = Modifier) {
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = stringResource(R.string.notes), style = ThemeAccess.typography.titleStyle)
            Text(
                text = value?.takeIf { it.isNotBlank() } ?: "-",
                modifier = Modifier.padding(top = 4.dp),
                style = ThemeAccess.typography.bodyStyle
            )
        }
    }
}
