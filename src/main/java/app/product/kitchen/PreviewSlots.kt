/*
 * Two ready-made composable slots: one that draws nothing and one that draws a 24 dp close icon.
 */
package app.product.kitchen

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

internal object PreviewSlots {
    val emptyContent: @Composable () -> Unit = {}
    /**
     * Same icon, size and null description as CartPreviews.closeCartContent.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ticker_close_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp, 24.dp)
        )
    }
}
