/*
 * Renders one lazy-list item that shows a voucher code under a short, centered, rounded bar, with
 * fixed vertical spacing around both. The class is a composable function of LazyItemScope, so an
 * instance can be given directly as an item's content. It reads only voucherCode from the model
 * passed in at construction.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.product.ui.VoucherTermsConditionUiModel
import theme.ChipDimens
import theme.ThemeAccess
import theme.ThemeColors
import theme.Typography2

private class CampaignTitleItem(
    private val voucherCodeState: VoucherTermsConditionUiModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
            parent: LazyItemScope,
    ) {
        with(parent) {
            // The horizontal padding comes from ChipDimens, so the bar is centered and the text
            // starts within the padded width.
            Column(
                modifier = Modifier.padding(horizontal = ChipDimens.horizontalPadding),
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The bar is a 36dp by 4dp divider clipped to 8dp rounded corners. The Box
                    // scope's align centers it inside the full-width Box.
                    Divider(
                        modifier = Modifier
                            .width(36.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .align(Alignment.Center),
                        color = ThemeAccess.colors.divider,
                        thickness = 4.dp
                    )
                }
                // From top to bottom the item is: 8dp of space, the 4dp bar, 16dp of space, the
                // code text, then 24dp of space below it.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = voucherCodeState.voucherCode,
                    style = Typography2.semiboldLabel,
                    color = ThemeColors.textPrimary
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
