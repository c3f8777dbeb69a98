/*
 * Renders one row of a lazy tier list. The raw tier entry at the slot index is copied field by
 * field into a product model: missing strings become empty strings and a missing special flag
 * becomes false. The result is drawn as a fixed-size loyalty card. Every row shares the
 * constructor's points figures, selection flag, threshold and tier list. Two remembered adapters
 * bind the component title, the points value and the index to the outgoing action callbacks.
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
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTierEntriesItem
import util.orZero
import ui.model.ProductUiModel
import widget.type.WidgetType

/**
 * Tier list lazy item slot.
 *
 * Maps the [LoyaltyTierEntriesItem] at the given index to a [ProductUiModel] and renders it
 * as a [LoyaltyItem].
 */
internal class LoyaltyTierItems(
        private val items: List<*>,
        private val pointsValue: Int,
        private val pointsMax: Int,
        private val isActive: Boolean,
        private val colorIndex: Int,
        private val colors: ImmutableList<Loyalty>,
        private val onClick: (Int, ProductUiModel) -> Unit,
        private val onDetails: (CartModifyModel, Loyalty) -> Unit,
        private val onItemAction: (ProductUiModel, WidgetType, String, Int) -> Unit,
        private val title: String,
        private val onRefresh: (Boolean, Int) -> Unit,
        private val onBadgeAction: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if the element at this index is not a tier entry.
        val item = items[index] as LoyaltyTierEntriesItem
        // The argument names differ: pointsValue goes in as totalCoin, pointsMax as usedCoin,
        // isActive as isSelected and colorIndex as lowStockThreshold. The product model is not
        // remembered, so it is rebuilt on every recomposition of this row. coinProgress is widened
        // to Double, and locationId lands in productLocationId.
        LoyaltyItem(
                position = index,
                totalCoin = pointsValue.orZero(),
                usedCoin = pointsMax.orZero(),
                data =
                        ProductUiModel(
                                id = item.id.orZero(),
                                productId = item.productId.orZero(),
                                imageUrl = item.imageUrl.orEmpty(),
                                name = item.name.orEmpty(),
                                coin = item.coin.orZero(),
                                coinProgress = item.coinProgress.orZero().toDouble(),
                                coinProgressLabel = item.coinProgressLabel.orEmpty(),
                                quota = item.quota.orZero(),
                                productStock = item.productStock.orZero(),
                                discountPercentage = item.discountPercentage.orZero(),
                                discountPercentageLabel =
                                        item.discountPercentageLabel.orEmpty(),
                                originalCoin = item.originalCoin.orZero(),
                                status = item.status.orEmpty(),
                                productQuantity = item.productQuantity.orZero(),
                                productLocationId = item.locationId.orZero(),
                                isSpecial = item.isSpecial ?: false,
                                coinLabel = item.coinLabel.orEmpty(),
                        ),
                modifier = Modifier.height(208.dp).width(110.dp),
                isSelected = isActive,
                lowStockThreshold = colorIndex,
                loyaltyList = colors,
                onItemVisible = onClick,
                onCartModify = onDetails,
                onSelectionChanged =
                        remember(onItemAction, title) {
                            TieringWidgetAction(
                                    dispatcher = onItemAction,
                                    componentName = title,
                            )
                        },
                onClick =
                        remember(onBadgeAction, title, pointsValue, index) {
                            // pointsValue and index are keys along with the callback and title,
                            // because both are baked into the adapter. Without them, a changed
                            // balance or a reused slot would keep dispatching old values.
                            // pointsValue is handed over under the name colorIndex.
                            TieringWidgetItemAction(
                                    dispatcher = onBadgeAction,
                                    componentName = title,
                                    colorIndex = pointsValue,
                                    area = index,
                            )
                        },
                onToggle = onRefresh,
        )
    }
}
