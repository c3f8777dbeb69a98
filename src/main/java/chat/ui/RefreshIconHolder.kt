/*
 * Draws the refresh icon as a fixed 20dp square with a localized description. Color.Unspecified
 * leaves the drawable's own colours untinted.
 */
package chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

val refreshIcon: @Composable () -> Unit = {
    val iconSize = 20.dp
    Icon(
        painter = painterResource(R.drawable.ic_chat_refresh),
        contentDescription = stringResource(R.string.text_refresh),
        modifier = Modifier.size(iconSize, iconSize),
        tint = Color.Unspecified
    )
}
