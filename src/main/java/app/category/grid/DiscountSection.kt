/*
 * Builds one product card for a category grid from a ProductUiModel and hands it to ProductCard.
 * It first decides the shown price, percentage and label: it uses the model's own discount when
 * present, and otherwise asks DiscountInfoBuilder to derive them from the discount tiers. Label
 * text and colors fall back to the model's type "2" label when no computed label exists. Click
 * callbacks are adapted to ProductCard's wider signatures and remembered, so their identity stays
 * stable across recompositions.
 */
package app.category.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import alerts.ProductCard
import com.fendavel.shop.data.product.model.VoucherLabelModel
import app.discount.DiscountInfoBuilder
import kotlin.math.min
import org.koin.androidx.compose.get
import product.ui.model.ProductUiModel
import theme.AppTheme
import util.formatPrice
import util.toColor

@Composable
fun renderDiscountSection(
    modifier: Modifier = Modifier.fillMaxWidth(),
    discountInfoBuilder: DiscountInfoBuilder = get(),
    index: Int = 0,
    productUiModel: ProductUiModel = ProductUiModel(),
    itemClick: (Int) -> Unit = {},
    toCartPage: () -> Unit = {},
    isDataLoading: Boolean = false,
    onWishlistClick: () -> Unit = {},
    onBuyNowClick: () -> Unit = {},
) {
    // The type "1" label only supplies an image URL, while the type "2" label supplies fallback
    // text and colors.
    val productLabel = productUiModel.labels.firstOrNull { it.type == "1" }
    val discountLabelModel = productUiModel.labels.firstOrNull { it.type == "2" }

    // Keyed on the vouchers list, and it falls back to an empty VoucherLabelModel, so any null
    // voucher fields become "" further down.
    val voucherLabel = remember(productUiModel.vouchers) {
        derivedStateOf { productUiModel.vouchers.firstOrNull() ?: VoucherLabelModel() }
    }

    // These states are unkeyed and only seeded here; the branch below overwrites all three on
    // every recomposition.
    val discountPrice = remember { mutableStateOf(productUiModel.productPrice) }
    val discountPercentage = remember { mutableStateOf("") }
    val discountLabel = remember { mutableStateOf("") }

    // Use the product's own discount when present, otherwise compute it from the discount tiers
    if (productUiModel.discountPrice.isNotEmpty() && productUiModel.discountPrice != "0") {
        discountPrice.value = productUiModel.discountPrice
        discountLabel.value = ""
        discountPercentage.value = productUiModel.discountPercentage
    } else {
        // Stock is capped by the order limit, so stock 10 with maxOrderQuantity 4 passes 4.
        val discountInfo = discountInfoBuilder.generateDiscountLabel(
            productUiModel.quantityInCart,
            productUiModel.discountTiers,
            productUiModel.productPrice,
            min(productUiModel.stock, productUiModel.maxOrderQuantity)
        )
        discountPrice.value = discountInfo.discountPrice
        discountLabel.value = discountInfo.label
        discountPercentage.value = discountInfo.percentage
    }

    // If the first tier needs more units than are in stock, the tier quantity is 0: minQuantity 5
    // with stock 3 gives 0, while stock 8 gives 8.
    val firstTier = productUiModel.discountTiers.firstOrNull()
    val tierQuantity =
        if (firstTier != null && firstTier.minQuantity > productUiModel.stock) 0 else productUiModel.stock

    // A computed tier label wins, and the type "2" label text is used only when none was produced.
    var labelText = discountLabel.value
    if (labelText.isEmpty()) {
        labelText = discountLabelModel?.text ?: ""
    }

    // Theme colors apply only to a computed label; otherwise the label model's colors are used,
    // and a null there becomes Color.Unspecified at the call.
    val labelBackground: Color? = if (discountLabel.value.isNotEmpty()) {
        AppTheme.colors.discountLabelBackground
    } else {
        discountLabelModel?.backgroundColor?.toColor()
    }

    val labelTextColor: Color? = if (discountLabel.value.isNotEmpty()) {
        AppTheme.colors.discountLabelText
    } else {
        discountLabelModel?.textColor?.toColor()
    }

    // The ignored arguments only match ProductCard's callback shape, and the remember key keeps
    // the lambda stable until onBuyNowClick changes.
    val buyNowClick = remember(onBuyNowClick) {
        { _: Int?, _: Int?, _: Boolean, _: Boolean, _: Boolean, _: Boolean -> onBuyNowClick() }
    }
    val cartClick = remember(toCartPage) {
        { _: Int, _: Boolean, _: Boolean -> toCartPage() }
    }
    // productUiModel is a key so that the captured productId stays current.
    val productClick = remember(itemClick, productUiModel) {
        { itemClick(productUiModel.productId) }
    }

    // The positional arguments depend on ProductCard's parameter order, and both prices are
    // formatted here before being passed.
    ProductCard(
        modifier,
        index,
        productUiModel.productId,
        productUiModel.productName,
        productUiModel.productImage,
        labelText,
        labelBackground ?: Color.Unspecified,
        labelTextColor ?: Color.Unspecified,
        productLabel?.imageUrl ?: "",
        discountPercentage.value,
        productUiModel.categoryId,
        productUiModel.maxOrderQuantity,
        productUiModel.stock,
        productUiModel.productPrice.formatPrice(),
        discountPrice.value.formatPrice(),
        0,
        productUiModel.quantityInCart,
        productUiModel.productUnit,
        0,
        isAvailable = productUiModel.isAvailable,
        isFavorite = productUiModel.isFavorite,
        tierQuantity = tierQuantity,
        isLoading = isDataLoading,
        voucherText = voucherLabel.value.text ?: "",
        voucherBackgroundColor = voucherLabel.value.backgroundColor ?: "",
        voucherTextColor = voucherLabel.value.textColor ?: "",
        onWishlistClick = onWishlistClick,
        onBuyNowClick = buyNowClick,
        onCartClick = cartClick,
        onItemClick = productClick,
        onIndexChange = { _: Int? -> },
    )
}
