/*
 * Builds one channel as a title over a horizontal LazyRow of fixed-width cards, and reroutes each
 * card's callbacks to this function's parameters. The add path depends on the product's cart
 * quantity, read from cartList when the item composes. Opening a product, whether plain or a
 * variant, goes through one shared lambda. The card's own per-change report and its weight
 * callback are replaced by no-ops here, so this row forwards neither.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.customer.address.CartDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList

/**
 * One dynamic channel: its title with "see all" ([onQuantityTextChange] with the channel id and
 * title), then its products in a row. A product reports itself shown ([onGrammationChange]); opening
 * it calls [onProductChannelClick] and [onWeightChange] (product id, grammation); the first unit
 * calls [onProductChannelClickAlt] and [onCartParamFlagChange], later changes [onCartParamChange];
 * the favourite button calls [onQuantityChange] (product id, new favourite).
 */
@Composable
fun ProductList(
    channel: ChannelUiModel,
    cartList: ImmutableList<CartDataUiModel>,
    onCartParamChange: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onCartParamFlagChange: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onWeightChange: (Int, String) -> Unit,
    onProductChannelClickAlt: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onQuantityChange: (Int, Boolean) -> Unit,
    onProductChannelClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onQuantityTextChange: (Int, String) -> Unit,
    onGrammationChange: (Int, DynamicChannelProductUiModel) -> Unit,
) {
    // Shared by onProductClick and onVariantSelected, so both kinds of tap raise the same two
    // callbacks in this order: the click, then the product id with the card model's
    // productGrammationLabel.
    val open: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { product, productChannel ->
        onProductChannelClick(product, productChannel)
        onWeightChange(product.productId, product.productGrammationLabel)
    }
    Column {
        // The see-all tap passes only the channel's id and title, not its products.
        SectionTitle(channel.channelTitle, "See all") { onQuantityTextChange(channel.channelId, channel.channelTitle) }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
            // The LaunchedEffect is keyed on productId, so it reports the slot index and card
            // model when the item enters composition. It runs again if that slot's product id
            // changes, and it can run again when the item scrolls out of the LazyRow and back in.
            itemsIndexed(channel.products) { index, product ->
                LaunchedEffect(product.productId) { onGrammationChange(index, product.toChannelProduct()) }
                // This is the quantity on the first cart line with the same product id, and 0 when
                // there is none. For example, no line gives 0 and the next add takes the first-add
                // path; a line with quantity 2 gives 2 and the add goes to onCartParamChange.
                val inCart = cartList.firstOrNull { it.productId == product.productId }?.productQuantity ?: 0
                // Decreases always go to onCartParamChange with the outer product. The favourite
                // callback ignores the card's second argument and sends the negation of
                // productFavorite as it was when this item composed.
                ChannelProductItem(
                    product = product,
                    modifier = Modifier.width(150.dp),
                    channel = channel,
                    cartItems = cartList,
                    isCompact = true,
                    onShowMore = {},
                    onIncreaseQuantity = { param, weight, productData ->
                        if (inCart == 0) {
                            // This path is chosen only when inCart was 0. The channel-click report
                            // is sent before the flag change, and productData from the card is not
                            // passed on.
                            onProductChannelClickAlt(product.toChannelProduct(), channel)
                            onCartParamFlagChange(param, weight)
                        } else {
                            // Any add to a product that already has a cart line lands here, the
                            // same callback that decreases use.
                            onCartParamChange(param, weight, productData)
                        }
                    },
                    onDecreaseQuantity = { param, weight -> onCartParamChange(param, weight, product) },
                    onFavoriteToggle = { productId, _ -> onQuantityChange(productId, !product.productFavorite) },
                    onProductClick = open,
                    onVariantSelected = open,
                    onQuantityChange = { _, _ -> },
                    onWeightChange = { _, _ -> },
                )
            }
        }
    }
}
