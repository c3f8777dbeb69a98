/*
 * Draws the icon of the holder, which must be a BackButtonWithDrawableMenu or the cast throws.
 */
package alerts

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

internal class ActionButtonContent(val holder: TopBarVariant) {
    @Composable
    operator fun invoke() {

        Icon(
            painter = (holder as TopBarVariant.BackButtonTopBar.BackButtonWithDrawableMenu).icon,
            contentDescription = "action"
        )
    }
}
