/*
 * Renders two product sections in Compose: a vertical list that shows at most the first three
 * entries of a paging source, and a titled channel section with a horizontally scrolling row of
 * products. Neither composable changes cart or product data; each passes the cart items, the
 * compact flag and every callback unchanged to ProductListItem or ChannelProductItem. The decrease
 * callback takes three arguments in ProductList but only two in ChannelProducts. ChannelProducts
 * gives every item in its row one shared modifier built from a single remembered EqualHeightState.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import button.AppButton
import button.ButtonSize
import button.ButtonType
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import layout.EqualHeightState
import layout.equalHeightModifier
import resources.localizedString
import app.customer.address.CartDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel
import theme.AppTheme

/**
 * Reads the already-loaded snapshot of the paging items instead of iterating the paging items
 * directly, so only products already in memory are considered. Each row gets the whole trimmed
 * list plus its index rather than a single product.
 */
@Composable
fun ProductList(
    products: LazyPagingItems<ProductDataModel>,
    modifier: Modifier = Modifier,
    cartItems: ImmutableList<CartDataUiModel> = persistentListOf(),
    isCompact: Boolean = false,
    onShowMore: () -> Unit = {},
    onIncreaseQuantity: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onDecreaseQuantity: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onProductClick: (DynamicChannelProductUiModel) -> Unit = {},
    onFavoriteToggle: (productId: Int, sellerSku: String) -> Unit = { _, _ -> },
    onVariantSelected: (DynamicChannelProductUiModel) -> Unit = { _ -> },
    onQuantityChange: (productId: Int, isAdd: Boolean) -> Unit = { _, _ -> },
    onWeightChange: (variantIndex: Int, product: DynamicChannelProductUiModel) -> Unit = { _, _ -> },

    ) {
    // This fixed list and the constant item count of 3 go to every row unchanged; neither depends
    // on how many products are loaded.
    val dividerPositions = listOf(0, 2)
    // The snapshot list is the remember key, so a different snapshot after paging rebuilds the
    // derived state instead of reusing the old trimmed list.
    val initialLoad = products.itemSnapshotList
    // Only the first three loaded products are shown.
    val displayProducts by remember(initialLoad) {
        // take(3) returns fewer entries when fewer are loaded: with 10 loaded products, 3 rows
        // appear; with 2 loaded products, only 2 rows appear. Snapshot entries are nullable, so
        // placeholders can be included.
        derivedStateOf {
            products.itemSnapshotList.take(3)
        }
    }

    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Keys come from each entry's hashCode, so a row keeps its state while its product value
        // stays equal. itemCount stays 3 even when displayProducts has fewer entries.
        items(displayProducts.size, key = { index -> displayProducts[index].hashCode() }) { index ->
            ProductListItem(
                productList = displayProducts,
                index = index,
                itemCount = 3,
                dividerPositions = dividerPositions,
                cartItems = cartItems,
                isCompact = isCompact,
                onShowMore = onShowMore,
                onIncreaseQuantity = onIncreaseQuantity,
                onDecreaseQuantity = onDecreaseQuantity,
                onFavoriteToggle = onFavoriteToggle,
                onProductClick = onProductClick,
                onVariantSelected = onVariantSelected,
                onQuantityChange = onQuantityChange,
                onWeightChange = onWeightChange,

                )
        }
    }
}

/**
 * Draws a header row with the channel title and a see-all button, then a horizontal row with one
 * item per channel product. Each item also receives the channel, which is forwarded with product
 * clicks and variant selections.
 */
@Composable
fun ChannelProducts(
    channel: ChannelUiModel,
    modifier: Modifier = Modifier,
    cartItems: ImmutableList<CartDataUiModel> = persistentListOf(),
    onIncreaseQuantity: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onDecreaseQuantity: (ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _ -> },
    isCompact: Boolean = false,
    onShowMore: () -> Unit = {},
    onFavoriteToggle: (productId: Int, sellerSku: String) -> Unit = { _, _ -> },
    onProductClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onQuantityChange: (productId: Int, isAdd: Boolean) -> Unit = { _, _ -> },
    onVariantSelected: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onSeeAllClick: (channelId: Int, title: String) -> Unit = { _, _ -> },
    onWeightChange: (variantIndex: Int, product: DynamicChannelProductUiModel) -> Unit = { _, _ -> },
) {
    val density = LocalDensity.current
    // Remembered once per composition, so the same height state survives recompositions and is
    // shared by every item in the row.
    val heightState = remember { EqualHeightState() }
    val itemModifier = equalHeightModifier(heightState, density)
    // The empty check runs after the remember call, so an empty channel draws nothing while its
    // remembered height state stays in place for when products return.
    if (channel.products.isEmpty()) return

    Column(modifier = modifier.padding(top = 14.dp)) {
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            // The weight of 1f lets the title take all width the button does not use, pushing the
            // button to the end of the row.
            Text(
                text = channel.channelTitle,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title
            )
            // The click reports this channel's id and title; nothing in the products is read here.
            AppButton(
                text = localizedString(R.string.text_see_all),
                size = ButtonSize.SMALL,
                type = ButtonType.Text,
                onClick = { onSeeAllClick(channel.channelId, channel.channelTitle) }
            )
        }
        // A zero-size spacer with 6.dp vertical padding on both sides gives a 12.dp gap between
        // the header and the row.
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Keys use the product's hashCode, so an item keeps its slot while its product value
            // stays equal.
            items(channel.products, key = { it.hashCode() }) { product ->
                ChannelProductItem(
                    product = product,
                    modifier = itemModifier,
                    channel = channel,
                    cartItems = cartItems,
                    isCompact = isCompact,
                    onShowMore = onShowMore,
                    onIncreaseQuantity = onIncreaseQuantity,
                    onDecreaseQuantity = onDecreaseQuantity,
                    onFavoriteToggle = onFavoriteToggle,
                    onProductClick = onProductClick,
                    onVariantSelected = onVariantSelected,
                    onQuantityChange = onQuantityChange,
                    onWeightChange = onWeightChange,
                )
            }
        }
    }
}
