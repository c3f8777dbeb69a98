/*
 * Draws a full-width footer with a divider above a padded, filled button labeled from a string
 * resource. Its click runs the supplied callback through an ActionInvoker.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import button.ButtonStyle
import app.session.IconButton
import app.ui.divider.divider
import com.fendavel.shop.R
import theme.ThemeAccess

@Composable
private fun VoucherButtonContent(onOkClick: () -> Unit) {
    // Because the height wraps its content, the column is only as tall as the divider plus the
    // padded button.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    ) {
        val handleOk = onOkClick
        divider()
        val colors = ThemeAccess.colors
        val spaces = ThemeAccess.spaces
        Box(
            modifier = Modifier.padding(
                horizontal = spaces.contentSpacing,
                vertical = spaces.verticalSpacing
            )
        ) {
            // Keyed on the callback, remember keeps the same ActionInvoker across recompositions
            // and builds a new one only when a different callback arrives.
            IconButton(
                onClick = remember(handleOk) { ActionInvoker(handleOk) },
                type = ButtonStyle.Filled.Default,
                text = stringResource(R.string.ok_voucher_button)
            )
        }
    }
}
