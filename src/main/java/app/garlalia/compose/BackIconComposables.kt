/*
 * Holds a composable lambda, created once inside an object, that draws the filled back arrow
 * tinted white.
 */
package app.garlalia.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object BackIconComposables {
    val backIcon =
        @Composable {
            // A null content description gives the icon no spoken label for accessibility
            // services.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = Color.White,
            )
        }
}
