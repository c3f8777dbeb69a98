/*
 * Draws one reward card for each index of a lazy list. It looks up the item, animates its
 * placement and attaches a visibility tracker that reports the item and index through onItemClick.
 * It then hands RewardItem the shared loading flag and an add action that converts the item to a
 * ProductModel. Two callback instances are remembered in the composer's slots, and each is rebuilt
 * only when its own inputs change. Change flags let the whole body be skipped when the scope and
 * index are known to be unchanged.
 */
package app.rewards.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import com.fendavel.shop.data.loyalty.model.ProductModel
import app.cart.model.LoyaltyItemUiModel
import app.cart.presentation.LoyaltyProductState
import app.overlay.onVisibilityChanged

internal class LoyaltyRecommendationItems(
    private val items: List<LoyaltyItemUiModel>,
    private val onItemClick: (LoyaltyItemUiModel, Int) -> Unit,
    parentChanged: Int,
    private val itemState: LoyaltyProductState,
    private val onProductSelected: (ProductModel) -> Unit,
    parentDirty: Int
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Change flags: bits 1-3 for the item scope, bits 4-6 for the index.
        var localChanged = changed
        // When the caller left the scope bits empty, the composer is asked directly: 0b100 marks
        // the scope changed and 0b010 marks it unchanged. The index bits below work the same way,
        // one triple higher.
        if ((changed and 0b1110) == 0) {
            localChanged = (if (composer.changed(lazyItemScope)) 0b100 else 0b010) or changed
        }
        if ((changed and 0b111_0000) == 0) {
            localChanged = localChanged or if (composer.changed(index)) 0b10_0000 else 0b1_0000
        }
        // Skipping requires both unchanged markers (0b010 and 0b1_0000) to be set. For example, a
        // changed index sets 0b10_0000 instead of 0b1_0000, so the test fails and the card is
        // drawn again.
        if ((localChanged and 0b10_1101_1011) == 0b1001_0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items, or this lookup throws.
            val item = items[index]
            val itemChanged = (localChanged and 0b111_0000) or (localChanged and 0b1110)
            // animateItemPlacement is a LazyItemScope member, so it needs the scope as receiver.
            // When the list reorders, the card moves with a medium-low stiffness spring.
            val animatedModifier = with(lazyItemScope) {
                Modifier.animateItemPlacement(
                    spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
                )
            }
            val context = LocalContext.current
            val boxedIndex: Any = index
            composer.startReplaceableGroup(1618982084)
            // Plain or, not ||, keeps every composer.changed call running on each pass, so the
            // slot reads stay in the same order.
            val invalid = composer.changed(onItemClick) or composer.changed(item)
            val invalidIndex = composer.changed(boxedIndex) or invalid
            var onCardClick = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet. Otherwise the same
            // ItemSelectionCallback is reused until onItemClick, item or index changes.
            if (invalidIndex || onCardClick == Composer.Empty) {
                onCardClick = ItemSelectionCallback(index, item, onItemClick)
                composer.updateRememberedValue(onCardClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val trackedModifier = animatedModifier.onVisibilityChanged(context, onCardClick as (Boolean) -> Unit)
            // A single loading flag from the shared itemState applies to every card.
            val isLoading = itemState.isLoading
            composer.startReplaceableGroup(511388516)
            // This is keyed on onProductSelected and item only, because the adapter does not hold
            // the index.
            val invalidAdd = composer.changed(onProductSelected) or composer.changed(item)
            var onAddClick = composer.rememberedValue()
            if (invalidAdd || onAddClick == Composer.Empty) {
                onAddClick = ItemToProductAdapter(onProductSelected, item)
                composer.updateRememberedValue(onAddClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            RewardItem(
                item,
                trackedModifier,
                isLoading,
                onAddClick as (LoyaltyItemUiModel) -> Unit
            )
        }
    }
}
