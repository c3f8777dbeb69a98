package alerts

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Content slot that draws the drawable [iconRes] as an icon described by [contentDescription].
 */
fun iconContent(
    iconRes: Int,
    contentDescription: String,
): @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription
    )
}
