/*
 * Works out which price, discount percentage and tier label a product card should show, then draws
 * the card through ProductCard and turns its clicks into cart actions. A direct discount price
 * takes precedence; otherwise the discount tiers are checked against the quantity already in the
 * cart and the limits set by stock, daily quota and discount stock. The chosen tier label replaces
 * the price voucher label text and colours when it is present. Card clicks are packed into
 * ChangeCartParam, ProductWeightDataModel and ChangeCartParamAnalytics and passed to onAction as
 * an ADD or EDIT change.
 */
package campaign.ui

import alerts.ProductCard
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cart.model.Cart
import app.common.toPriceString
import app.discount.DiscountTierHelper
import util.orZero
import theme.AppTheme
import app.ui.model.ProductUiModel
import app.util.format
import app.util.toColor
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.cart.network.param.ChangeParamType
import com.fendavel.shop.data.product.model.DiscountInfoModel
import com.fendavel.shop.data.product.model.VoucherLabelModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.get

@Composable
fun ProductCartContent(
    modifier: Modifier = Modifier.fillMaxWidth(),
    discountTierHelper: DiscountTierHelper = get(),
    index: Int = 0,
    cartItems: ImmutableList<Cart>? = persistentListOf(),
    product: ProductUiModel = ProductUiModel(),
    onAction: (
        changeCartType: String,
        changeCartParam: ChangeCartParam,
        weightDataModel: ProductWeightDataModel,
        additionalParam: Boolean,
        changeCartParamAnalytics: ChangeCartParamAnalytics,
    ) -> Unit = { _, _, _, _, _ -> },
    onProductInfo: (Int, String, ProductUiModel) -> Unit = { _, _, _ -> },
    onQuantityChange: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onPriceLabel: (ProductUiModel) -> Unit = {},
    discountItem: Boolean = false,
    onLoaded: () -> Unit = {},
    pwpContent : Content = Content()
) {
    // The cart entry for this product, matched by productId; it is null when cartItems is null or
    // holds no match, and every cart quantity read below goes through orZero.
    val productCart = cartItems?.find { it.productId == product.productId }

    val stockWarningLabel = product.productLabels.find { it.labelTypeId == "1" }
    val priceVoucherLabel = product.productLabels.find { it.labelTypeId == "2" }
    // Keyed on the voucher label list, and it falls back to an empty VoucherLabelModel so the
    // voucher fields read at the end can default with ?: "".
    val voucherBadge = remember(product.voucherLabels) {
        derivedStateOf { product.voucherLabels.firstOrNull() ?: VoucherLabelModel() }
    }
    // Both branches below assign all three of these states on every composition, so what is
    // displayed always comes from the current product and cart.
    val discountPrice = remember { mutableStateOf(product.productPrice) }
    val discountReplacement = remember { mutableStateOf("") }
    val discountTierLabel = remember { mutableStateOf("") }

    // A direct discount price wins over tiers and clears the tier label, so the voucher label is
    // used instead.
    if (product.productDiscountPrice.isNotEmpty() && product.productDiscountPrice != "0") {
        discountPrice.value = product.productDiscountPrice
        discountReplacement.value = product.productDiscountPercentage
        discountTierLabel.value = ""
    } else {
        val productStock = product.productStock
        val tiers = product.productDiscountTier
        val cartQuantity = productCart?.productQuantity.orZero()
        val normalPrice = product.productPrice
        // The tier cap used throughout is the smaller of productStock and this value; for example
        // stock 20, daily quota 5 and discount stock 8 give a cap of 5.
        val maxQuantity = minOf(product.productDiscountDailyQuota, product.productDiscountStock)
        var result = DiscountInfoModel()
        if (tiers.isEmpty()) {
            // With no tiers, only the normal price is set and label and discount keep their
            // DiscountInfoModel defaults.
            result = result.copy(price = normalPrice)
        } else {
            // Pick the tier label, discount and price that apply to the quantity already in the cart.
            tiers.forEachIndexed { tierIndex, tier ->
                val nextIndex = tierIndex + 1
                // Only tiers whose quantity fits under the cap are considered, and each matching
                // tier overwrites result, so the last eligible tier that matches decides.
                if (tiers[tierIndex].qty <= minOf(productStock, maxQuantity)) {
                    // With an empty cart the result depends only on the first two tiers, so every
                    // eligible iteration writes the same value.
                    if (cartQuantity == 0) {
                        // A first tier above quantity 1 is advertised by its label; a first tier
                        // of quantity 1 already applies to one item, so the label points at the
                        // second tier if the cap reaches it.
                        val label = if (tiers.getOrNull(0)?.qty != 1) {
                            tiers.firstOrNull()?.label ?: ""
                        } else if (tiers.size > 1 && minOf(productStock, maxQuantity) >= tiers[1].qty) {
                            tiers[1].label
                        } else {
                            ""
                        }
                        val labelled = result.copy(label = label)
                        // Example: tiers of qty 1 at 9000 and qty 3 at 8000 with cap 10 and an
                        // empty cart show the qty 1 price and discount with the qty 3 label.
                        result = if (tiers.getOrNull(0)?.qty == 1) {
                            labelled.copy(
                                discount = tiers.getOrNull(0)?.discountPercentage ?: "",
                                price = tiers.getOrNull(0)?.price?.toPriceString() ?: "",
                            )
                        } else {
                            labelled.copy(price = normalPrice)
                        }
                    } else {
                        val hasNextTier = tiers.getOrNull(nextIndex) != null
                        // The cart is within the cap (the +1 turns the strict test into "at most")
                        // and has reached this tier. Example: tiers of qty 1, 3 and 5, cap 10,
                        // cart 4: the qty 3 tier matches last, giving its price and the qty 5
                        // label.
                        if (cartQuantity < minOf(productStock + 1, maxQuantity + 1) && tier.qty <= cartQuantity) {
                            val label = if (hasNextTier &&
                                (tiers.getOrNull(nextIndex)?.qty ?: 0) <= minOf(productStock, maxQuantity)
                            ) {
                                // The label advertises the next tier when the cap allows it;
                                // otherwise it repeats this tier's label, except for a quantity 1
                                // tier.
                                tiers.getOrNull(nextIndex)?.label ?: ""
                            } else if (tier.qty != 1) {
                                tier.label
                            } else {
                                ""
                            }
                            result = result.copy(
                                label = label,
                                discount = tier.discountPercentage,
                                price = tier.price.toPriceString(),
                            )
                        } else if (cartQuantity > tier.qty && cartQuantity <= productStock) {
                            result = result.copy(
                                label = if (tier.qty != 1) tier.label else "",
                                discount = tier.discountPercentage,
                                price = tier.price.toPriceString(),
                            )
                        } else if (cartQuantity < (tiers.firstOrNull()?.qty ?: 0) &&
                            cartQuantity <= minOf(productStock + 1, maxQuantity + 1)
                        ) {
                            result = result.copy(
                                label = tiers.firstOrNull()?.label ?: "",
                                price = normalPrice,
                            )
                        }
                    }
                } else if (result.price == "") {
                    // An unreachable tier only sets the normal price while no earlier tier has set
                    // one.
                    result = result.copy(price = normalPrice)
                }
            }
        }
        discountPrice.value = result.price
        discountTierLabel.value = result.label
        discountReplacement.value = result.discount
    }

    val firstTier = product.productDiscountTier.firstOrNull()
    // A stock limit of 0 is passed when even the first tier needs more than the daily quota;
    // otherwise the limit is the daily quota.
    val stockLimit =
        if (firstTier != null && firstTier.qty > product.productDiscountDailyQuota) {
            0
        } else product.productDiscountDailyQuota

    // A non-empty tier label takes the badge text, and with it the theme badge colours chosen
    // below.
    var labelPriceVoucher = discountTierLabel.value
    if (labelPriceVoucher.isEmpty()) {
        labelPriceVoucher = priceVoucherLabel?.labelName ?: ""
    }

    // Without a tier label, the colour is parsed from the voucher label's hex code; it is null
    // when there is no voucher label, and it becomes Color.Unspecified at the card.
    val voucherBadgeColor = when {
        discountTierLabel.value.isNotEmpty() -> AppTheme.colors.green80
        else -> priceVoucherLabel?.labelColorHexacode?.toColor()
    }

    val voucherFontColor = when {
        discountTierLabel.value.isNotEmpty() -> AppTheme.colors.white
        else -> priceVoucherLabel?.labelColorHexafont?.toColor()
    }

    // Both prices are formatted here; price is the tier or discount result, normalPrice is always
    // the base price.
    ProductCard(
        modifier = modifier,
        index = index,
        productId = product.productId,
        productName = product.productName,
        productImage = product.productUrlImage,
        discountLabel = labelPriceVoucher,
        badgeColor = voucherBadgeColor ?: Color.Unspecified,
        voucherColor = voucherFontColor ?: Color.Unspecified,
        label = stockWarningLabel?.labelIconUrl ?: "",
        discountPercent = discountReplacement.value,
        inventoryDiscountId = product.productInventoryDiscountId,
        productStock = product.productDiscountStock,
        dailyQuota = product.productDiscountDailyQuota,
        normalPrice = format(product.productPrice),
        price = format(discountPrice.value),
        cartQuantity = productCart?.productQuantity.orZero(),
        maxStock = product.productStock,
        productSlug = product.productSlug,
        cartMaxQuantity = productCart?.productMaxQuantity.orZero(),
        max = product.isHybridProduct,
        discountMode = product.isHybridTier,
        stockLimit = stockLimit,
        discountItem = discountItem,
        voucherLabel = voucherBadge.value.voucherTitle ?: "",
        voucherDescription = voucherBadge.value.voucherDescription ?: "",
        voucherImage = voucherBadge.value.imageUrl ?: "",
        onLoaded = onLoaded,
        onClick = remember(product, pwpContent, onAction) {
            { productId: Int?, quantity: Int?, isAdd: Boolean, _: Boolean, _: Boolean, isSuper: Boolean ->
                val changeCartParam = ChangeCartParam(
                    productId = productId,
                    quantity = quantity,
                    isSuper = isSuper,
                )
                // This uses product.productId rather than the clicked productId; grammation is
                // null when the label does not parse as a number.
                val weightDataModel = ProductWeightDataModel(
                    productId = product.productId,
                    quantity = quantity,
                    productWeight = product.productWeight,
                    productGrammation = product.productGrammationLabel.toDoubleOrNull(),
                )
                // productQuantity here is filled from the campaign's minimumPayment, not from the
                // clicked quantity.
                val changeCartParamAnalytics = ChangeCartParamAnalytics(
                    productId = productId,
                    quantity = quantity,
                    pwpCampaignId = pwpContent.pwpCampaignId,
                    pwpRuleId = pwpContent.pwpRuleID,
                    productPrice = product.productPrice,
                    productName = product.productName,
                    productDiscountPrice = product.productDiscountPrice,
                    productQuantity = pwpContent.minimumPayment,
                    inventoryDiscountId = product.productInventoryDiscountId,
                )
                // isAdd chooses ADD over EDIT, the additional flag is always false, and the two
                // unnamed Boolean arguments of the click are ignored.
                if (isAdd) {
                    onAction(
                        ChangeParamType.ADD.name,
                        changeCartParam,
                        weightDataModel,
                        false,
                        changeCartParamAnalytics,
                    )
                } else {
                    onAction(
                        ChangeParamType.EDIT.name,
                        changeCartParam,
                        weightDataModel,
                        false,
                        changeCartParamAnalytics,
                    )
                }
            }
        },
        quantityChange = onQuantityChange,
        openAction = remember(onProductInfo, product, index) {
            {
                // The product is passed with its position set to this card's index.
                onProductInfo(product.productId, product.productSlug, product.copy(position = index))
            }
        },
        priceLabelAction = remember(onPriceLabel, product) {
            { position: Int? ->
                if (position != null) {
                    // A null position ignores the price label tap.
                    onPriceLabel(product.copy(position = position))
                }
            }
        },
    )
}
