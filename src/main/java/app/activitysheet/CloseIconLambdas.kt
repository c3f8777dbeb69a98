/*
 * Provides one shared composable that draws the dark ticker close drawable as a fixed 24 by 24 dp
 * icon.
 */
package app.activitysheet

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R
import androidx.compose.ui.unit.dp

object CloseIconLambdas {
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_ticker_close_dark
            ),
            contentDescription = null,
            modifier = Modifier.size(
                width = 24.dp,
                height = 24.dp
            )
        )
    }
}
