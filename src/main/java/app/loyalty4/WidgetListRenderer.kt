/*
 * Turns one widget section's raw entries into product models and shows them as a cart loyalty
 * section. Each entry in section.content.items is copied field by field into a ProductUiModel,
 * with orZero applied to every numeric field. The resulting list goes through M before it reaches
 * CartLoyaltySection. Coupon taps and item clicks are sent back out through onWidget and
 * onValueChanged, tagged with WidgetType.WIDGET_BACKGROUND and the section title. View-all hands
 * the unconverted entries to bottomSheetOpen.
 */
package app.loyalty4

import app.display.M
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.WidgetUiModel
import c0.d_2
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import app.collections.a_2
import loyalty.CartLoyaltySection
import ui.model.ProductUiModel
import util.orZero
import widget.type.WidgetType

/**
 * titleRes is read in two places: as titleCrm after orZero, and again after orZero as the fourth
 * argument of onValueChanged. For a given instance, the section and the click handler therefore
 * receive the same value.
 */
internal class WidgetListRenderer(
    private val index: Int,
    private val sections: a_2<WidgetUiModel>,
    private val titleRes: Int?,
    private val subtitleRes: Int?,
    private val section: WidgetUiModel,
    private val loyaltyUiState: LoyaltyUiState,
    private val onCartModify: (CartModifyModel, Loyalty) -> Unit,
    private val onItemSelected: (ProductUiModel, WidgetType, String, Int) -> Unit,
    private val onToggle: (Boolean, Int) -> Unit,
    private val bottomSheetOpen: (String, List<WidgetEntriesItem>) -> Unit,
    private val onWidget: (Int, ProductUiModel, WidgetType, String) -> Unit,
    private val onValueChanged: (ProductUiModel, WidgetType, String, Int, Int) -> Unit,
) {
    /**
     * The ProductUiModel list is rebuilt every time invoke runs, because nothing here keeps the
     * converted list. The callbacks also reorder their arguments: onCouponClick's position becomes
     * onWidget's first argument, and onClick's idx moves to the last slot of onValueChanged.
     */
    @Composable
    operator fun invoke(
        collectionScope: d_2,
    ) = with(collectionScope) {
        // Only the last section gets bottom space: with five sections, index 4 gets 8.dp and
        // indices 0 to 3 get 0.dp.
        CartLoyaltySection(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp.takeIf { index == sections.size - 1 } ?: 0.dp),
            titleCrm = titleRes.orZero(),
            subtitleCrm = subtitleRes.orZero(),
            title = section.title,
            subtitle = section.content.label,
            items = section.content.items.map { item ->
                ProductUiModel(
                    id = item.id.orZero(),
                    productId = item.productId.orZero(),
                    imageUrl = item.imageUrl,
                    productName = item.name,
                    coin = item.coin.orZero(),
                    coinProgress = item.coinProgress.orZero(),
                    coinProgressLabel = item.coinProgressLabel,
                    quota = item.quota.orZero(),
                    productStock = item.productStock.orZero(),
                    discountPercentage = item.discountPercentage.orZero(),
                    discountPercentageLabel = item.discountPercentageLabel,
                    originalCoin = item.originalCoin.orZero(),
                    status = item.status,
                    productQuantity = item.productQuantity.orZero(),
                    locationId = item.locationId.orZero(),
                    isSpecial = item.isSpecial,
                    coinLabel = item.coinLabel,
                )
            }.M(),
            loyaltyUiState = loyaltyUiState,
            onViewAll = {
                bottomSheetOpen.invoke(section.title, section.content.items)
            },
            onCartModify = onCartModify,
            onCouponClick = { position, data ->
                onWidget.invoke(position, data, WidgetType.WIDGET_BACKGROUND, section.title)
            },
            onItemSelected = onItemSelected,
            onToggle = onToggle,
            onClick = { data, idx ->
                onValueChanged.invoke(
                    data,
                    WidgetType.WIDGET_BACKGROUND,
                    section.title,
                    titleRes.orZero(),
                    idx,
                )
            },
        )
    }
}
