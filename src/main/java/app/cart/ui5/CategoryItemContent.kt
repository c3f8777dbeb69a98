/*
 * Adds one product card per entry to a lazy list, turning each ProductDataUiModel into the
 * DynamicChannelProductUiModel that ProductCartItem shows. The list index becomes the card id and
 * is also what the favorite and add-to-cart callbacks report, together with the shared
 * productCardSettings. The caller's callbacks are adapted to the card's own signatures and wrapped
 * in remember, so the same lambda is reused until its keys change.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.product.model.ProductCategoryDiscountTier

/**
 * As a LazyListScope extension, it must be called inside a lazy list's content block. styles,
 * selectedSharedViaOption and productCardSettings are the same for every card, and the default
 * callbacks do nothing.
 */
fun LazyListScope.categoryItemListContent(
    items: List<ProductDataUiModel>,
    modifier: Modifier = Modifier,
    styles: ImmutableList<ProductCategoryDiscountTier>,
    selectedSharedViaOption: Boolean,
    onProductSharedClick: () -> Unit = {},
    onProductClick: (ProductDataUiModel, Int, Int) -> Unit = { _: ProductDataUiModel, _: Int, _: Int -> },
    onProductTitleBind: (ProductDataUiModel, Int) -> Unit = { _: ProductDataUiModel, _: Int -> },
    onProductPriceBind: (ProductDataUiModel, Int) -> Unit = { _: ProductDataUiModel, _: Int -> },
    onProductFavoriteClick: (ChannelUiModel, Int) -> Unit = { _: ChannelUiModel, _: Int -> },
    productCardSettings: ChannelUiModel,
    onProductAddClick: (ChannelUiModel, Int) -> Unit = { _: ChannelUiModel, _: Int -> },
    onProductDetailsClick: (DynamicChannelProductUiModel, Int) -> Unit = { _: DynamicChannelProductUiModel, _: Int -> },
    onProductShareClick: (DynamicChannelProductUiModel, Int) -> Unit = { _: DynamicChannelProductUiModel, _: Int -> }
) {
    // An empty list adds no items. For example, three products give indexes 0, 1 and 2, and
    // tapping favorite on the second card calls onProductFavoriteClick(productCardSettings, 1).
    itemsIndexed(items) { index: Int, product: ProductDataUiModel ->
        Spacer(modifier = Modifier.width(2.dp))
        // The caller's modifier is reused for every card and is stretched to this 110 dp width by
        // fillMaxWidth.
        Box(modifier = Modifier.width(110.dp)) {
            // The model arguments are positional, so their order must match the
            // DynamicChannelProductUiModel constructor's parameters; swapping two of the same type
            // would still compile but show wrong data. The click adapter is keyed on the product,
            // so it reports this item's product with the card's position and quantity. Favorite
            // and add-to-cart ignore the card's model. Details drops the last Int, and the title
            // and price binders pass straight through.
            ProductCartItem(
                id = index,
                modifier = modifier.fillMaxWidth(),
                product = DynamicChannelProductUiModel(
                    product.productId,
                    product.productName,
                    product.productImageUrl,
                    product.productUnit,
                    product.productPrice,
                    product.isActive,
                    product.isFavorite,
                    product.maxQuantity,
                    product.productSlug,
                    product.productDescription,
                    product.productStock,
                    product.discountPrice,
                    product.discountPercentage,
                    // The rating is kept as text and falls back to zero when it is not a number
                    product.productRating.toDoubleOrNull() ?: 0.0,
                    product.cartQuantity,
                    product.categoryId,
                    product.discountTiers,
                    product.labelText,
                    product.labelColor,
                    product.badgeText,
                    product.badgeColor,
                    product.productLabels,
                    product.isPromoted,
                    product.tagIds,
                    product.locationId,
                    product.categoryIds,
                    product.productBundles,
                    product.productPromotions,
                    product.warehouseIds,
                    product.voucherLabels
                ),
                styles = styles,
                isExpanded = selectedSharedViaOption,
                onSharedOptionSelected = onProductSharedClick,
                onProductClick = remember(onProductClick, product) {
                    { position: Int, quantity: Int -> onProductClick(product, position, quantity) }
                },
                onTitleLines = onProductTitleBind,
                onPriceLines = onProductPriceBind,
                onFavorite = remember(onProductFavoriteClick, index, productCardSettings) {
                    { _: DynamicChannelProductUiModel -> onProductFavoriteClick(productCardSettings, index) }
                },
                onAddToCart = remember(onProductAddClick, index, productCardSettings) {
                    { _: DynamicChannelProductUiModel -> onProductAddClick(productCardSettings, index) }
                },
                onDetails = remember(onProductDetailsClick) {
                    { item: DynamicChannelProductUiModel, position: Int, _: Int ->
                        onProductDetailsClick(item, position)
                    }
                },
                onShare = remember(onProductShareClick) {
                    { item: DynamicChannelProductUiModel, position: Int -> onProductShareClick(item, position) }
                }
            )
        }
    }
}
