/*
 * Keeps a single lambda instance for every caller, drawing the dark ticker-close drawable at 24dp.
 * The null content description leaves the icon unannounced by accessibility services.
 */
package app.order.review

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

internal object TickerCloseHolder {
    val tickerCloseComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ticker_close_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
