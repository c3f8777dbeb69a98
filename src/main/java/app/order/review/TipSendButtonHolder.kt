/*
 * Holds the tip send button label as a RowScope lambda for a button's content slot. It shows the
 * tipping send string in AppColors.sendLabel, using the sendLabel style copied with bold weight.
 */
package app.order.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import com.fendavel.shop.R
import theme.LocalAppTypography

internal object TipSendButtonHolder {
    val composable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_tipping_send),
            color = AppColors.sendLabel,
            style = LocalAppTypography.current.sendLabel.copy(fontWeight = FontWeight.Bold),
        )
    }
}
