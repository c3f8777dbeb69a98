/*
 * Draws the dark close icon from the app's drawables at 24dp. Its content description is null, so
 * it is treated as decorative and gets no spoken label.
 */
package balance.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

@Composable
fun CloseIconPreview() {
    Icon(
        painter = painterResource(R.drawable.ic_ticker_close_dark),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}
