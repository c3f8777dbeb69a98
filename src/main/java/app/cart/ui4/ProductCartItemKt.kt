/*
 * Renders one product row of the cart screen through ProductCard. It first derives cart totals for
 * the product and its variant group from cartItems, then picks the price, discount and label
 * either from the product's own discount price or from DiscountInfoBuilder. Label text and colours
 * fall back from the builder's label to the product's labels. Quantity, page and detail events
 * from the card are wrapped so callers always get this product, copied with its row index.
 */
package app.cart.ui4

import alerts.ProductCard
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cart.model2.CartUiModel
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.VoucherLabelModel
import util.hexToColor
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import util.orZero
import org.koin.androidx.compose.get
import app.product.category.DiscountInfoBuilder
import theme.AppTheme

/**
 * Most parameters have defaults, so only the inputs that matter to a given screen need to be
 * passed; DiscountInfoBuilder is resolved through Koin unless one is supplied.
 */
@Composable
fun ProductCartItem(
    modifier: Modifier = Modifier.fillMaxWidth(),
    productDiscountModel: DiscountInfoBuilder = get(),
    index: Int = 0,
    cartItems: ImmutableList<CartUiModel> = persistentListOf(),
    product: ProductUiModel = ProductUiModel(),
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = { _, _, _, _ -> },
    onWeightChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = { _, _, _ -> },
    onPageChange: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onDetailClick: (ProductUiModel) -> Unit = {},
    isExpanded: Boolean = false,
    onUnitClick: () -> Unit = {},
    isVisible: Boolean = true
) {
    // For a variant product the group is every cart row whose productId is listed in
    // variantRelativeProductIds; otherwise it is only the rows for this exact product.
    val variantCart by remember(cartItems, product) {
        derivedStateOf {
            if (product.isProductVariant) {
                cartItems.filter { product.variantRelativeProductIds.contains(it.productId) }
            } else {
                cartItems.filter { it.productId == product.productId }
            }
        }
    }
    // Counts only this exact productId. For example, with cart rows A×2 and B×3 and variant
    // product A relating to A and B, quantity is 2 while totalQuantity is 5.
    val quantity by remember(cartItems, product) {
        derivedStateOf {
            cartItems.filter { it.productId == product.productId }.sumOf { it.productQuantity.orZero() }
        }
    }
    val totalQuantity by remember(variantCart) {
        derivedStateOf {
            variantCart.sumOf { it.productQuantity.orZero() }.orZero()
        }
    }
    // Coins are summed over the whole variant group, with null counts treated as zero.
    val astro by remember(variantCart) {
        derivedStateOf {
            variantCart.sumOf { it.earnedAstroCoin.orZero() }.orZero()
        }
    }
    // Taken from the first row of the group; an empty group yields false.
    val modifierType by remember(variantCart) {
        derivedStateOf {
            variantCart.firstOrNull()?.isModifier ?: false
        }
    }

    // The first label with type id "1" supplies only the promo icon URL; the first with type id
    // "2" supplies fallback label text and colours.
    val eColorHex = product.productLabels.firstOrNull { it.labelTypeId == "1" }
    val eLabelName = product.productLabels.firstOrNull { it.labelTypeId == "2" }

    // Without any voucher label an empty VoucherLabelModel is used, and its null fields become
    // empty strings at the card.
    val voucherLabel by remember(product.voucherLabels) {
        derivedStateOf {
            product.voucherLabels.firstOrNull() ?: VoucherLabelModel()
        }
    }

    var productPrice by remember {
        mutableStateOf(product.productPrice)
    }

    var productDiscount by remember {
        mutableStateOf("")
    }

    var discountLabel by remember { mutableStateOf("") }

    // Both branches set price, discount and label on every composition. A discount price that is
    // blank or exactly "0" means no direct discount, so the builder decides using the
    // exact-product quantity.
    if (!product.productDiscountPrice.isBlank() && product.productDiscountPrice != "0") {
        productPrice = product.productDiscountPrice
        productDiscount = product.productDiscountPercentage
        discountLabel = ""
    } else {
        val discount = productDiscountModel.buildDiscountInfo(
            product.productStock,
            product.productDiscountTier,
            quantity,
            product.productPrice,
            (product.productDiscountDailyQuota.coerceAtMost(product.productDiscountStock))
        )
        productPrice = discount.price
        discountLabel = discount.label
        productDiscount = discount.discount
    }

    val productDiscountTier = product.productDiscountTier.firstOrNull()
    // Only the first tier is checked: tier qty 10 with quota 4 gives 0, tier qty 2 with quota 4
    // gives 4, and no tier gives the quota.
    val maxQuantity = if (productDiscountTier != null && productDiscountTier.qty > product.productDiscountDailyQuota) {
        0
    } else {
        product.productDiscountDailyQuota
    }
    // The builder's label wins; without it the type "2" label name is used, else empty text.
    var discountText = discountLabel
    if (discountText.isEmpty()) {
        discountText = eLabelName?.labelName ?: ""
    }

    // Theme colours apply only with a builder label; otherwise the label's hex codes are parsed,
    // and a missing label leaves Color.Unspecified at the card.
    val discountLabelColor =
        if (discountLabel.isNotEmpty()) AppTheme.colors.discountLabelBackground else eLabelName?.labelColorHexacode?.let { hexToColor(it) }

    val discountLabelTextColor =
        if (discountLabel.isNotEmpty()) AppTheme.colors.discountLabelText else eLabelName?.labelColorHexafont?.let { hexToColor(it) }

    // Variant names from all master variants are merged into one set, so a name shared by several
    // variants appears once.
    val groupVolume by remember(product) {
        derivedStateOf {
            mutableSetOf<String>().apply {
                product.masterVariantVariants.forEach {
                    it.variants.forEach { variant ->
                        add(variant.variantName)
                    }
                }
            }.toImmutableSet()
        }
    }

    // The second and fifth values from the card are ignored. A weight that is not numeric is
    // passed as null, and isWeightChange decides which callback receives the change.
    val onQuantityChange = remember(product, onWeightChange, index, onChangeCart) {
        { newQuantity: Int, _: Int, isIncrease: Boolean, isWeightChange: Boolean, _: Boolean, isSuper: Boolean ->
            // The card reports quantities only; the product is always this card's own.
            val param = ChangeCartParam(productId = product.productId, productQuantity = newQuantity, isSuper = isSuper)
            val weightData = ProductWeightDataModel(
                product.productId,
                newQuantity,
                product.productVolume,
                product.productWeight.toDoubleOrNull()
            )
            if (isWeightChange) {
                onWeightChange(param, weightData, product.copy(rowIdx = index))
            } else {
                onChangeCart(param, weightData, product.copy(rowIdx = index), isIncrease)
            }
        }
    }

    // Sends the product id, its grammation label and a copy carrying this row's index.
    val onProductPageClick = remember(onPageChange, product, index) {
        {
            onPageChange(product.productId, product.productGrammationLabel, product.copy(rowIdx = index))
        }
    }

    // The row index is supplied by the card; nothing is reported without one.
    val onProductDetailClick = remember(onDetailClick, product) {
        { rowIdx: Int? ->
            if (rowIdx != null) {
                // The row index comes from the card's argument, which is why index is not a
                // remember key here.
                onDetailClick(product.copy(rowIdx = rowIdx))
            }
        }
    }

    // cartQuantity shows the variant group total rather than the exact-product quantity, and
    // limitQuantity carries the tier-checked maximum computed above.
    ProductCard(
        modifier = modifier,
        position = index,
        productId = product.productId,
        title = product.productName,
        imageUrl = product.productUrlImage,
        labelText = discountText,
        labelBackgroundColor = discountLabelColor ?: Color.Unspecified,
        labelTextColor = discountLabelTextColor ?: Color.Unspecified,
        promoIconUrl = eColorHex?.labelIconUrl ?: "",
        discount = productDiscount,
        quantity = product.productInventoryDiscountId,
        quantityLimit = product.productDiscountStock,
        remainingQuota = product.productDiscountDailyQuota,
        originalPrice = product.productPrice,
        price = productPrice,
        cartQuantity = totalQuantity,
        stock = product.productStock,
        description = product.productGrammationLabel,
        coin = astro,
        isRefreshing = product.isProductVariant,
        isFavorite = product.isProductLoyalty == true,
        isFeatured = product.isTwentyOne,
        limitQuantity = maxQuantity,
        isQuantityUpdated = isExpanded,
        locationIconUrl = product.campaignLabel,
        locationText = product.locationTypeLabelText,
        locationTextColor = product.locationTypeLabelHexCode,
        productType = null,
        badges = groupVolume.toImmutableList(),
        promoLabel = voucherLabel.voucherTitle ?: "",
        promoLabelIcon = voucherLabel.imageUrl ?: "",
        promoLabelColor = voucherLabel.fontColor ?: "",
        isCartUpdated = modifierType,
        onLimitReached = onUnitClick,
        onQuantityChange = onQuantityChange,
        onFavoriteClick = onToggle,
        onSelectClick = onProductPageClick,
        onImpression = onProductDetailClick,
        showStepper = isVisible
    )
}
