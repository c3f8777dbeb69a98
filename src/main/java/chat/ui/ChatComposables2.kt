/*
 * Holds one shared composable lambda that draws the dark close icon at 24dp with no content
 * description, so screens can pass the same icon slot without building a new lambda.
 */
package chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

object ChatComposables2 {
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ticker_close_dark),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
