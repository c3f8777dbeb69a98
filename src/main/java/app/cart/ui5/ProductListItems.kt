/*
 * Maps product models to the channel card model and renders cards for paged lists and for channel
 * rows. Both entry points go through the private ChannelProductCard. On each stepper change it
 * builds a cart param and a weight model from the new quantity, sends them to the increase or
 * decrease callback by direction, and then reports the direction. Weights arrive as strings and
 * become doubles, with anything unparsable, such as "1.5kg", turning into 0.0. The UI-model
 * mapping fills productGrammationLabel from the weight string, while the data-model mapping copies
 * the grammation label itself.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import alerts.ProductCard
import app.customer.address.CartDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.ProductDataUiModel
import button.AppButton
import button.ButtonSize
import button.ButtonType
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.collections.immutable.ImmutableList
import mapper.toProductDataUiModel
import resources.localizedString

/** A listed product as the channel product card model. */
internal fun ProductDataModel.toChannelProduct(): DynamicChannelProductUiModel = DynamicChannelProductUiModel(
    screenIndex = index,
    productId = productId,
    productName = productName,
    productImageUrl = productUrlImage,
    productPrice = productPrice,
    productStock = productStock,
    remainingQty = remainingQty,
    limitQuantity = limitQuantity,
    favorite = productFavorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productVolume = productVolume,
    productWeight = productWeight.toDoubleOrNull() ?: 0.0,
    astroCoin = astroCoin,
    productQuantity = productQuantity,
    productGrammationLabel = productGrammationLabel,
    inventoryDiscountTierLabel = inventoryDiscountTierLabel,
    locationTypeIconUrl = locationTypeIconUrl,
    locationTypeLabelText = locationTypeLabelText,
    locationTypeLabelHexCode = locationTypeLabelHexCode,
    locationType = locationType,
    productLabels = productLabels,
    isProductVariant = isProductVariant,
    variantRelativeProductIds = variantRelativeProductIds,
    brandId = brandId,
    categoryIds = categoryIds,
    voucherLabels = voucherLabels,
    variantIds = variantIds
)

/** A channel's product as the channel product card model. */
internal fun ProductDataUiModel.toChannelProduct(): DynamicChannelProductUiModel = DynamicChannelProductUiModel(
    screenIndex = screenIndex,
    productId = productId,
    productName = productName,
    productImageUrl = productUrlImage,
    productPrice = productPrice,
    productStock = productStock,
    favorite = productFavorite,
    isTwentyOne = isTwentyOne,
    productInventoryDiscountId = productInventoryDiscountId,
    productDiscountPrice = productDiscountPrice,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountStock = productDiscountStock,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productVolume = productVolume,
    productWeight = productWeight.toDoubleOrNull() ?: 0.0,
    astroCoin = astroCoin,
    productQuantity = productQuantity,
    productGrammationLabel = productWeight,
    inventoryDiscountTierLabel = inventoryDiscountTierLabel,
    locationTypeIconUrl = locationTypeIconUrl,
    locationTypeLabelText = locationTypeLabelText,
    locationTypeLabelHexCode = locationTypeLabelHexCode,
    locationType = locationType,
    productLabels = productLabels,
    isProductVariant = isProductVariant,
    variantRelativeProductIds = variantRelativeProductIds,
    brandId = brandId,
    categoryIds = categoryIds,
    masterVariants = masterVariants,
    masterVariantVariants = masterVariantVariants,
    variantIds = variantIds,
    voucherLabels = voucherLabels
)

/**
 * One product card: the price shown is the discount price when there is one, the count in the
 * stepper is the product's line in the cart. A stepper change sends the new quantity as a cart
 * change, to [onIncrease] when it went up and to [onDecrease] when it went down.
 */
@Composable
private fun ChannelProductCard(
    product: DynamicChannelProductUiModel,
    modifier: Modifier,
    cartItems: ImmutableList<CartDataUiModel>,
    onIncrease: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onDecrease: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onFavoriteToggle: (Int, String) -> Unit,
    onSelect: () -> Unit,
    onQuantityChange: (Int, Boolean) -> Unit,
) {
    // A blank discount price or one equal to "0" counts as no discount. With price "10000" and
    // discount "8000", the card shows 8000 with 10000 as the original. With discount "0", it shows
    // 10000 and an empty original price.
    val hasDiscount = product.productDiscountPrice.isNotBlank() && product.productDiscountPrice != "0"
    // The cart count is taken from the first cart line with the same id, and 0 when there is none.
    // A null limitQuantity becomes 0. The stepper lambda uses only its first and third arguments.
    // The new quantity goes into both the param and the weight model. The cart callback runs
    // before the direction report. A favourite tap drops its other arguments and sends an empty
    // SKU.
    ProductCard(
        modifier = modifier,
        position = product.screenIndex,
        productId = product.productId,
        title = product.productName,
        imageUrl = product.productImageUrl,
        discount = product.productDiscountPercentage,
        originalPrice = if (hasDiscount) product.productPrice else "",
        price = if (hasDiscount) product.productDiscountPrice else product.productPrice,
        cartQuantity = cartItems.firstOrNull { it.productId == product.productId }?.productQuantity ?: 0,
        stock = product.productStock,
        description = product.productGrammationLabel,
        coin = product.astroCoin,
        isFavorite = product.favorite,
        limitQuantity = product.limitQuantity ?: 0,
        locationIconUrl = product.locationTypeIconUrl,
        locationText = product.locationTypeLabelText,
        locationTextColor = product.locationTypeLabelHexCode,
        productType = product.locationType,
        onQuantityChange = { newQuantity, _, isAdded, _, _, _ ->
            val param = ChangeCartParam(productId = product.productId, productQuantity = newQuantity)
            val weight = ProductWeightDataModel(
                productId = product.productId,
                productQuantity = newQuantity,
                productVolume = product.productVolume,
                productWeight = product.productWeight
            )
            if (isAdded) onIncrease(param, weight) else onDecrease(param, weight)
            onQuantityChange(product.productId, isAdded)
        },
        onFavoriteClick = { productId, _, _ -> onFavoriteToggle(productId, "") },
        onSelectClick = onSelect,
    )
}

/**
 * The product at [index] of a paged product list, with a divider under it when [index] is one of
 * [dividerPositions] and the "see all" button under the last of the [itemCount] shown products.
 * An unloaded slot shows nothing. A product with variants opens its variant choice when selected.
 */
@Composable
internal fun ProductListItem(
    productList: List<ProductDataModel?>,
    index: Int,
    itemCount: Int,
    dividerPositions: List<Int>,
    cartItems: ImmutableList<CartDataUiModel>,
    isCompact: Boolean,
    onShowMore: () -> Unit,
    onIncreaseQuantity: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onDecreaseQuantity: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onFavoriteToggle: (productId: Int, sellerSku: String) -> Unit,
    onProductClick: (DynamicChannelProductUiModel) -> Unit,
    onVariantSelected: (DynamicChannelProductUiModel) -> Unit,
    onQuantityChange: (productId: Int, isAdd: Boolean) -> Unit,
    onWeightChange: (variantIndex: Int, product: DynamicChannelProductUiModel) -> Unit,
) {
    // getOrNull gives null both for an index past the end and for an unloaded slot. Either way the
    // function returns before composing anything, so no divider or see-all button appears for that
    // index either.
    val product = productList.getOrNull(index)?.toChannelProduct() ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each add or remove converts the card model back with toProductDataUiModel at the time of
        // the call, rather than passing the source ProductDataModel.
        ChannelProductCard(
            product = product,
            modifier = Modifier.fillMaxWidth(),
            cartItems = cartItems,
            onIncrease = { param, weight -> onIncreaseQuantity(param, weight, product.toProductDataUiModel()) },
            onDecrease = { param, weight -> onDecreaseQuantity(param, weight, product.toProductDataUiModel()) },
            onFavoriteToggle = onFavoriteToggle,
            onSelect = {
                if (product.isProductVariant) {
                    // Variant products go only to onVariantSelected, with the card model and no
                    // channel.
                    onVariantSelected(product)
                } else {
                    // Non-variant products go only to onProductClick.
                    onProductClick(product)
                }
            },
            onQuantityChange = onQuantityChange,
        )
        // This is a linear lookup in the list. With positions [2, 5], dividers appear under the
        // third and sixth products.
        if (index in dividerPositions) {
            Divider(modifier = Modifier.padding(top = 16.dp))
        }
        // The compact list leaves out the button.
        if (index == itemCount - 1 && !isCompact) {
            // With itemCount 10, the button goes under index 9 only. With itemCount 0, no index
            // matches. If itemCount is larger than the loaded list, the early return at the top
            // means the button never shows.
            AppButton(
                text = localizedString(R.string.text_see_all),
                size = ButtonSize.SMALL,
                type = ButtonType.Text,
                onClick = onShowMore
            )
        }
    }
}

/** One product card of a channel's row; selecting it opens the product or its variant choice. */
@Composable
internal fun ChannelProductItem(
    product: ProductDataUiModel,
    modifier: Modifier,
    channel: ChannelUiModel,
    cartItems: ImmutableList<CartDataUiModel>,
    isCompact: Boolean,
    onShowMore: () -> Unit,
    onIncreaseQuantity: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit,
    onDecreaseQuantity: (ChangeCartParam, ProductWeightDataModel) -> Unit,
    onFavoriteToggle: (productId: Int, sellerSku: String) -> Unit,
    onProductClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onVariantSelected: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    onQuantityChange: (productId: Int, isAdd: Boolean) -> Unit,
    onWeightChange: (variantIndex: Int, product: DynamicChannelProductUiModel) -> Unit,
) {
    // The card model is rebuilt on every recomposition from the current product.
    val channelProduct = product.toChannelProduct()
    // Adds pass along the original ProductDataUiModel, while removes forward only the param and
    // weight model.
    ChannelProductCard(
        product = channelProduct,
        modifier = modifier,
        cartItems = cartItems,
        onIncrease = { param, weight -> onIncreaseQuantity(param, weight, product) },
        onDecrease = onDecreaseQuantity,
        onFavoriteToggle = onFavoriteToggle,
        onSelect = {
            if (channelProduct.isProductVariant) {
                // Both branches pass the channel with the card model, so the receiver knows which
                // row the tap came from.
                onVariantSelected(channelProduct, channel)
            } else {
                // Non-variant products open through onProductClick with the same card model and
                // channel.
                onProductClick(channelProduct, channel)
            }
        },
        onQuantityChange = onQuantityChange,
    )
}
