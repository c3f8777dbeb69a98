/*
 * Lays out one page of product cards and a scrollable strip of tabs. CartProductList splits the
 * row width into maxSize equal slots, fills each with a product card or an empty box, and passes
 * every card callback through unchanged. ProductCarousel draws one QuantityCheckbox per tab of the
 * given ProductTabbingUiModel, with ripple feedback turned off.
 */
package app.cart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.cart.model2.CartUiModel
import app.cart.ui4.ProductCartItem
import app.product.mapper.toProductUiModel
import app.modifier.rowLayout
import app.dlp.ui.ProductTabbingUiModel
import app.product.ui.ProductUiModel
import theme.AppColors
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every callback defaults to a shared no-op object, so callers pass only the handlers they need.
 */
@Composable
fun CartProductList(
    currentTabIndex: Int,
    modifier: Modifier = Modifier,
    maxSize: Int = 3,
    tabbingItems: ImmutableList<ProductDataModel> = persistentListOf(),
    cartUiModels: ImmutableList<CartUiModel> = persistentListOf(),
    onQuantityChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = NoOpWeightChangeHandler,
    onWeightChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = NoOpCartChangeHandler,
    onNoteChange: (Int, String, ProductUiModel) -> Unit = NoOpStringDetailHandler,
    onAnimation: (Int, Boolean, Boolean) -> Unit = NoOpIntBoolBoolHandler,
    onSelect: () -> Unit = NoOpAction,
    shouldDisplayCheckbox: Boolean = false,
    onMoreInfoClick: (ProductUiModel) -> Unit = NoOpDetailHandler,
) {
    // The first and last slots get no spacing on either side
    val dividerIndices = listOf(0, maxSize - 1)
    // Each slot takes weight 1f, so slots share the row width equally whatever their content.
    Row(modifier = modifier.fillMaxWidth().rowLayout(1)) {
        // Every slot is drawn even when tabbingItems has fewer entries; a maxSize of zero or less
        // draws nothing.
        for (index in 0 until maxSize) {
            // The lookup uses the slot position without any page offset, so tabbingItems is read
            // from its start on every page; past its end this yields null.
            val item = tabbingItems.getOrNull(index)
            // With maxSize 3, dividerIndices is [0, 2], so only the middle slot gets 16dp on both
            // sides, leaving a 16dp gap between neighbouring cards; with maxSize 1 the list is [0,
            // 0] and no spacer appears.
            if (dividerIndices.contains(index).not()) Spacer(modifier = Modifier.width(16.dp))
            // When the item is missing, the empty weighted Box keeps that slot's width, so the
            // remaining cards do not stretch.
            if (item != null) Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // The index adds the page offset: page 2 with maxSize 3 gives slot 1 the index 7.
                ProductCartItem(
                    index = (currentTabIndex * maxSize) + index,
                    cartItems = cartUiModels,
                    product = item.toProductUiModel(),
                    onChangeCart = onQuantityChange,
                    onWeightChange = onWeightChange,
                    onPageChange = onNoteChange,
                    onToggle = onAnimation,
                    onDetailClick = onMoreInfoClick,
                    isExpanded = shouldDisplayCheckbox,
                    onUnitClick = onSelect
                )
            } else Box(
                modifier = Modifier.weight(1f)
            )
            if (dividerIndices.contains(index).not()) Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/**
 * The opt-in is needed because LocalRippleConfiguration is marked experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductCarousel(
    modifier: Modifier = Modifier,
    currentIndex: Int = 0,
    uiModel: ProductTabbingUiModel = ProductTabbingUiModel(),
    onTabSelect: (Int, Int) -> Unit = NoOpIntIntHandler,
    onCheckboxChange: (Boolean, Int, Int) -> Unit = NoOpBoolIntIntHandler,
    checkboxEnabled: Boolean = false
) {
    val tabItems = uiModel.tabs
    // The tab row itself is transparent and the background comes from the modifier; zero edge
    // padding starts the first tab flush with the edge.
    ScrollableTabRow(
        selectedTabIndex = currentIndex,
        modifier = modifier
            .background(color = AppColors.backgroundColor)
            .fillMaxWidth(),
        backgroundColor = Color.Transparent,
        contentColor = AppColors.contentColor,
        edgePadding = 0.dp
    ) {
        // Supplying a null ripple configuration means taps on a tab show no ripple.
        tabItems.forEachIndexed { index, item ->
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                // currentIndex goes in as quantity and the tab's own position as maxQuantity;
                // checkboxEnabled and both callbacks are the same for every tab.
                QuantityCheckbox(
                    quantity = currentIndex,
                    maxQuantity = index,
                    item = item,
                    isSelected = checkboxEnabled,
                    onLongPress = onTabSelect,
                    onCheckedChange = onCheckboxChange
                )
            }
        }
    }
}
