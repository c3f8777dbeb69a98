/*
 * Holds one shared composable that draws a close icon at a fixed 24 by 24 dp with a null content
 * description. The lambda is created once for all callers.
 */
package app.balance

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

object CloseIconSingletons {
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ticker_close_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
    }
}
