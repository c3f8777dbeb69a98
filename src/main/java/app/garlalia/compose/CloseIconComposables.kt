/*
 * Holds a composable lambda that draws the grey close drawable, labelled with the cancel string
 * and tinted from the app colour theme.
 */
package app.garlalia.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import theme.LocalAppColors

internal object CloseIconComposables {
    val closeIcon =
        @Composable {
            // The tint is read from LocalAppColors at composition, so it follows whatever colours
            // the enclosing theme provides.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_grey),
                contentDescription = stringResource(id = R.string.cancel),
                tint = LocalAppColors.current.iconTint,
            )
        }
}
