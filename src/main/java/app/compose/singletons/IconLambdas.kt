/*
 * A singleton holding one icon lambda that callers can reuse.
 */
package app.compose.singletons

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.LocalThemeColors

object IconLambdas {
    /**
     * Draws ic_arrow_down with no content description, 16dp of padding, and the current theme's
     * iconTint.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down), null,
            modifier = Modifier.padding(16.dp),
            tint = LocalThemeColors.current.iconTint
        )
    }
}
