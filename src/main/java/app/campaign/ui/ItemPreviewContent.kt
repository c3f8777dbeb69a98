/*
 * Lays out one lazy-list item as a horizontally padded column. Inside, a divider sits between two
 * theme-sized spacers, followed by VoucherTermConditionBottomSheet, which gets the given header
 * model.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ui.VoucherTermsConditionUiModel
import app.ui.divider.DividerComposables
import theme.ChipDimens
import theme.ThemeAccess

@Composable
internal fun LazyItemScope.ItemPreviewContent(headerData: VoucherTermsConditionUiModel) {
    // Side padding comes from ChipDimens, but the spacers read ThemeAccess, so the two can drift
    // apart. Vertical padding is zero, which leaves all vertical gaps to the spacers.
    Column(modifier = Modifier.padding(horizontal = ChipDimens.contentSpacing, vertical = 0.dp)) {
        val space = ThemeAccess.spaces
        Spacer(Modifier.height(space.contentSpacing))
        DividerComposables.divider()
        Spacer(Modifier.height(space.contentSpacing))
        VoucherTermConditionBottomSheet(headerData = headerData)
    }
}
