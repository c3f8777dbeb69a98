/*
 * Shows a modal dialog built from the banner inside a SubmitAutoApplyResponse, or composes nothing
 * while show is false. The dialog's title slot holds the banner icon, its text slot holds the
 * banner title and subtitle, and it has one primary button. Dismissing the dialog and pressing the
 * button both call onStartShopping. The caller must set show to false there for the dialog to
 * close.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.session.IconButton
import button.ButtonStyle
import coil.compose.AsyncImage
import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse
import theme.ThemeAccess

/**
 * Every parameter has a default, so a call with no arguments has show set to false and renders
 * nothing.
 */
@Composable
fun AutoApplyBanner(
    show: Boolean = false,
    autoApply: SubmitAutoApplyResponse = SubmitAutoApplyResponse(),
    onStartShopping: () -> Unit = {},
) {
    if (show) {
        val banner = autoApply.banner
        // The Int overload of RoundedCornerShape takes a percentage, so the corners are rounded by
        // 8% of the smaller side.
        val shape = RoundedCornerShape(8)

        // remember keyed on onStartShopping keeps the same lambda instance across recompositions
        // until the callback itself changes.
        AlertDialog(
            onDismissRequest = remember(onStartShopping) { { onStartShopping() } },
            buttons = {
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    IconButton(
                        onClick = remember(onStartShopping) { { onStartShopping() } },
                        style = ButtonStyle.Default.Primary.Filled,
                        text = "Mulai Belanja"
                    )
                }
            },
            title = {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                ) {
                    // The image loads asynchronously from banner.icon, and the empty content
                    // description treats it as decorative.
                    AsyncImage(
                        model = banner.icon,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(64.dp),
                    )
                }
            },
            text = {
                Column {
                    Text(
                        text = banner.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeAccess.colors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = ThemeAccess.typography.boldBody1,
                    )
                    Text(
                        text = banner.subtitle,
                        modifier = Modifier.padding(top = 12.dp),
                        color = ThemeAccess.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = ThemeAccess.typography.italicCaption,
                    )
                }
            },
            shape = shape
        )
    }
}
