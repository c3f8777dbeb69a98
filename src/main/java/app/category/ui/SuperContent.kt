package app.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.SlottingType
import app.customer.address.CartDataUiModel
import app.customer.address.CategoryDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel
import app.customer.address.PromoWidgetUiModel
import app.state.CatalogueState
import app.state.CategoryState
import app.state.DynamicChannelState
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.HomeSlottingDataModel
import kotlinx.collections.immutable.ImmutableList
import theme.AppColors

/**
 * The super home tab: the promo widget first, then the sections in the order of [homeSlottings]
 * (PRODUCT: the catalogue of [headerState], CATEGORY: the [categories] of [categoryState],
 * DYNAMIC_CHANNEL: the channels of [layoutState]); without slottings the top channel, the
 * catalogue, the categories and the other channels. [onSelectIndex] is the page's tab; [itemIndex]
 * is the location a channel's "see all" opens. Channel product callbacks: [onProductClick] (age
 * restricted, product id, grammation) opens a product, [onAddToCart] adds the first unit,
 * [onUpdateCart] changes or removes a line, [onChangeQuantity] (age restricted, product id,
 * favourite) sets the favourite, [onViewWidgetProducts] reports products shown,
 * [onViewChannelProduct] / [onClickChannelProduct] a product added / opened, [onWidgetScroll]
 * (location, channel id, title) opens a channel's "see all".
 */
@Composable
fun SuperContent(
    modifier: Modifier,
    homeSlottings: ImmutableList<HomeSlottingDataModel>,
    headerState: CatalogueState,
    categoryState: CategoryState,
    layoutState: DynamicChannelState,
    categories: ImmutableList<CategoryDataUiModel>,
    itemIndex: Int,
    promoWidget: PromoWidgetUiModel,
    onCatalogueVisibilityChange: (CategoryDataUiModel, Boolean) -> Unit,
    onCatalogueClick: (CategoryDataUiModel?) -> Unit,
    onCategoryClick: (CategoryDataUiModel?) -> Unit,
    onCategoryVisibilityChange: (CategoryDataUiModel, Boolean) -> Unit,
    onProductClick: (Boolean, Int, String) -> Unit,
    onUpdateCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onAddToCart: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit,
    onChangeQuantity: (Boolean, Int, Boolean) -> Unit,
    onWidgetScroll: (Int, Int, String) -> Unit,
    onViewWidgetProducts: (List<ProductDataUiModel>, String) -> Unit,
    onViewChannelProduct: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onClickChannelProduct: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onWidgetLinkClick: (String, Int, String) -> Unit,
    cartItems: ImmutableList<CartDataUiModel>,
    onSelectIndex: (Int) -> Unit,
    onRefreshCampaign: () -> Unit,
    onWidgetViewed: (Int, String) -> Unit,
) {
    // The super campaigns load with the page.
    LaunchedEffect(Unit) { onRefreshCampaign() }

    fun LazyListScope.catalogueSection() {
        item { CategoryPicker.renderCategoryRow(Modifier, headerState, onCatalogueClick, onCatalogueVisibilityChange) }
    }

    fun LazyListScope.categorySection() {
        item { CategorySection(Modifier, categoryState, categories, onCategoryClick, onCategoryVisibilityChange) }
    }

    // "TOP" is the first channel of [layoutState], any other position the channels after it.
    fun LazyListScope.channelSection(position: String) {
        item {
            CartItemsSection(
                Modifier, position, layoutState, onProductClick, onUpdateCart, onAddToCart, onChangeQuantity,
                onViewWidgetProducts, onClickChannelProduct, onViewChannelProduct,
                { channelId, title -> onWidgetScroll(itemIndex, channelId, title) }, cartItems,
            )
        }
    }

    LazyColumn(modifier.fillMaxSize().background(AppColors.Background), contentPadding = PaddingValues(bottom = 32.dp)) {
        if (promoWidget.id != 0) {
            item {
                LaunchedEffect(promoWidget.id) { onWidgetViewed(promoWidget.id, promoWidget.title) }
                Column(
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .background(AppColors.BackgroundDisabled, RoundedCornerShape(8.dp))
                        .clickable { onWidgetLinkClick(promoWidget.link, promoWidget.id, promoWidget.title) }
                        .padding(12.dp),
                ) {
                    Text(promoWidget.title, fontWeight = FontWeight.Bold)
                    Text(promoWidget.description, fontSize = 12.sp)
                }
            }
        }
        if (homeSlottings.isEmpty()) {
            channelSection("TOP")
            catalogueSection()
            categorySection()
            channelSection("")
        } else {
            // The first channel slot holds the top channel, the second the others.
            var channelSlots = 0
            homeSlottings.forEach { slot ->
                when (slot.sectionType) {
                    SlottingType.PRODUCT.value -> catalogueSection()
                    SlottingType.CATEGORY.value -> categorySection()
                    SlottingType.DYNAMIC_CHANNEL.value -> when (channelSlots++) {
                        0 -> channelSection("TOP")
                        1 -> channelSection("")
                    }
                    else -> {}
                }
            }
        }
    }
}
