/*
 * Renders one row of a lazy benefit list. The element at the slot index is cast to a product model
 * and drawn as a fixed-size loyalty card. Every row shares the same points figures and tier state
 * from the constructor. Click callbacks are either passed straight through or wrapped in small
 * adapters, which remember keeps across recompositions.
 */
package loyalty

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.loyalty.model.LoyaltyUiState
import util.list.toImmutableList
import util.orZero
import ui.model.ProductUiModel
import widget.type.WidgetType

/**
 * Benefit list lazy item slot.
 *
 * Renders the [ProductUiModel] at the given index as a [LoyaltyItem], taking its state
 * from [tierInfo].
 */
private class LoyaltyBenefitItems(
        private val items: ImmutableList<*>,
        private val pointsValue: Int,
        private val pointsMax: Int,
        private val tierInfo: LoyaltyUiState,
        private val onClick: (Int, ProductUiModel) -> Unit,
        private val onDetails: (ProductUiModel, Int) -> Unit,
        private val onItemAction: (ProductUiModel, WidgetType, String, Int) -> Unit,
        private val title: String,
        private val onSelect: (Boolean, Int) -> Unit,
        private val onBadgeAction: (ProductUiModel, Int) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The cast throws if the element at this index is not a product model. The indexing throws
        // when the index is outside the list.
        val product = items[index] as ProductUiModel
        val pointsUsed = pointsValue.orZero()
        val pointsCap = pointsMax.orZero()
        // The fraud flag from the UI state reaches LoyaltyItem as isActive, and the quota
        // visibility flag goes in as colorIndex.
        val isActive = tierInfo.isUserFraud
        val showQuota = tierInfo.quotaLimitShouldBeShow
        val tiers = tierInfo.loyaltyList.toImmutableList()
        LoyaltyItem(
                index = index,
                pointsValue = pointsUsed,
                pointMax = pointsCap,
                item = product,
                isActive = isActive,
                colorIndex = showQuota,
                colors = tiers,
                modifier = Modifier.height(216.dp).width(110.dp),
                itemClick = onClick,
                onDetailsClicked = onDetails,
                onForgotPinClick =
                        remember(onItemAction, title) {
                            ForgotPinClickFunction(
                                    dispatcher = onItemAction,
                                    componentName = title,
                            )
                        },
                refreshPage = onSelect,
                onButtonChangeVISA =
                        remember(onBadgeAction, index) {
                            // The index is a key as well, so a slot reused for another position
                            // gets a handler bound to the new index instead of the old one.
                            TierSelectionHandler(index = index, onSelect = onBadgeAction)
                        },
        )
    }
}
