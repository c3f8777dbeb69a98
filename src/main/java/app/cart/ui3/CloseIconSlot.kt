/*
 * Provides a reusable composable slot that draws the dark close drawable as a 24dp icon with no
 * content description, for places that take an icon as a lambda.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

public object CloseIconSlot {

    public val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_ticker_close_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
