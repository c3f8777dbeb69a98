/*
 * Renders one lazy-list item for a category section header. It first computes a derived Boolean
 * from the product grid state; when that value is false, it emits a top spacer, a small text-style
 * "Lihat Semua" icon button and a bottom spacer. The derived state and the button's click callback
 * are each kept as remembered values in their own replaceable group. Each is rebuilt only when its
 * keys change or when nothing has been remembered yet. The click callback is an IndexedCallback
 * that pairs onSeeAllClick with categoryId.
 */
package app.cart.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import app.product.ui.ProductUiModel
import app.productcategory.async.ProductGridState
import button.ButtonStyle
import app.session.IconButton
import compose.consumeLocal
import spacing.ChipSpacers
import theme.ThemeAccess
import theme.ChipDimens

internal class CategorySectionHeader(
    private val onSeeAllClick: (Int) -> Unit,
    private val categoryId: Int?,
    changedFlags: Int,
    defaultFlags: Int,
    private val sections: State<List<List<ProductUiModel>>>,
    private val productsViewModel: ProductGridState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When changed masked with 0x51 equals 16 and the composer reports that skipping is
        // possible, the whole body is skipped. Any other combination composes the body again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val currentSections = sections.value
            val viewModel = productsViewModel
            composer.startReplaceableGroup(1157296644)
            val sectionsChanged = composer.changed(currentSections)
            var isInSpecialCategory = composer.rememberedValue()
            // The derived state is keyed on the current sections list, although it is computed
            // from the view model alone. It is recreated when that list differs from the last
            // recorded one, or on first composition when the slot still holds Composer.Empty.
            if (sectionsChanged || isInSpecialCategory === Composer.Empty) {
                isInSpecialCategory = derivedStateOf(SyncSearchStateContinuation(viewModel))
                composer.updateRememberedValue(isInSpecialCategory)
            }
            composer.endReplaceableGroup()
            // When the derived value is true, this item emits nothing. The cast relies on the
            // remembered slot holding the State created just above.
            if (!(isInSpecialCategory as State<Boolean>).value) {
                val headerModifier = Modifier
                consumeLocal(ThemeAccess.LocalDimens, composer)
                ChipSpacers.Spacer(
                    androidx.compose.foundation.layout.f_2.h(
                        headerModifier,
                        ChipDimens.headerSpacing
                    ),
                    composer,
                    0
                )
                val onClick = onSeeAllClick
                val id = categoryId
                composer.startReplaceableGroup(511388516)
                // Using or instead of || makes both changed checks run every time, so both values
                // are recorded in the composer. A new IndexedCallback is built when either
                // onSeeAllClick or categoryId differs.
                val clickChanged = composer.changed(onClick) or composer.changed(id)
                var seeAllClick = composer.rememberedValue()
                if (clickChanged || seeAllClick === Composer.Empty) {
                    seeAllClick = IndexedCallback(onClick, id)
                    composer.updateRememberedValue(seeAllClick)
                }
                composer.endReplaceableGroup()
                // The button uses headerModifier unchanged, the shared seeAllIcon and a fixed
                // label, with the remembered callback as its click action.
                IconButton(
                    seeAllClick as () -> Unit,
                    ButtonStyle.Text.Small,
                    headerModifier,
                    null,
                    ListProductCategorySingletons.seeAllIcon,
                    null,
                    null,
                    false,
                    "Lihat Semua",
                    null,
                    null,
                    composer,
                    100688256,
                    0,
                    1768,
                )
                ThemeAccess.dimens(composer)
                // The bottom spacer is built with the same call shape as
                // CategoryBannerAnimatedContent's modifier, using ChipDimens.bottomSpacing as the
                // fourth float.
                ChipSpacers.Spacer(
                    androidx.compose.foundation.layout.e_2.j(
                        headerModifier,
                        0.0F,
                        0.0F,
                        0.0F,
                        ChipDimens.bottomSpacing,
                        7
                    ),
                    composer,
                    0
                )
            }
        }
    }
}
