/*
 * Supplies item bodies for a variant picker in a lazy list: a title and two spacers whose heights
 * come from ChipDimens. Each is a LazyItemScope extension lambda, so it can be passed directly as
 * an item's content.
 */
package alerts

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ChipDimens
import theme.AppColors
import theme.ThemeAccess
import theme.Typography2

object VariantComposables {
    /**
     * Takes no LazyItemScope receiver, unlike the other members, so it fits plain slots rather
     * than list items.
     */
    val emptyContent: @Composable (() -> Unit) = {}
    /**
     * The title is a literal string styled with AppColors and Typography2.
     */
    val variantTitle: @Composable (LazyItemScope.() -> Unit) = {
        Text("Pilih Variasi Produk", color = AppColors.titleColor, style = Typography2.boldBody1)
    }
    val spacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(ChipDimens.itemSpacing))
    }
    val bottomSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(ChipDimens.bottomSpacing))
    }
}
