/*
 * Draws one free-gift row in the cart and tells the caller when it scrolls into view. Visibility
 * changes from onVisibilityChanged update a remembered flag, and an effect keyed on that flag
 * calls onToggle with true each time the row turns visible. The row holds a 40dp image, a name and
 * optional-message column that takes the spare width, and a free label, followed by an inset
 * divider.
 */
package app.cart.gwp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import image.RemoteImage
import app.overlay.onVisibilityChanged
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct

@Composable
fun GwpEligibleItemScreen(
    modifier: Modifier = Modifier,
    index: Int = 0,
    product: EligibleGiftProduct = EligibleGiftProduct(),
    onToggle: (Int, EligibleGiftProduct, Boolean) -> Unit = NoOpCallback
) {
    // Starts false, so nothing is reported before the first visibility callback arrives.
    var isEligible by remember { mutableStateOf(false) }

    // Restarts whenever isEligible changes; a change to false runs but does nothing, so onToggle
    // is never called with false, while hiding and then showing the row again fires it once more.
    LaunchedEffect(isEligible) {
        if (isEligible) {
            onToggle(index, product, true)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onVisibilityChanged(LocalContext.current) {
                isEligible = it
            }
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier.size(40.dp)
            ) {
                RemoteImage(product.productImageUrl, "", Modifier.size(40.dp))
            }

            // weight(1f) lets this column take all the width left over after the 40dp image and
            // the free label.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // Product name
                Text(
                    text = product.productName,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.titleText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body
                )
                if (product.additionalMessage.isNotEmpty()) {
                    // Messages are joined with a spaced bullet, so ["New", "Limited"] shows as
                    // "New • Limited".
                    Text(
                        text = product.additionalMessage.joinToString(" \u2022 "),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth(),
                        color = AppTheme.colors.subtitleText,
                        style = AppTheme.typography.body
                    )
                }
            }

            Text(
                text = stringResource(R.string.title_free),
                color = AppTheme.colors.titleText,
                style = AppTheme.typography.label.copy(fontWeight = FontWeight.SemiBold)
            )
        }

        // The 16dp side insets line the divider up with the row's own 16dp padding.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            color = AppTheme.colors.divider,
            thickness = 1.dp
        )
    }
}
