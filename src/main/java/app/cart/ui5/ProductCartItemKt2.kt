/*
 * Renders one product tile. It derives display values from a ProductUiModel and the shopping list,
 * then passes them with callbacks to ProductCard. The cart entry with the same productId supplies
 * the current quantity and the isCartUpdated flag. The price text comes either straight from the
 * item's discount fields or from ProductDiscountResolver, and the badge prefers the resolver's
 * discount label over the type "2" label. Quantity changes from the card become a ChangeCartParam,
 * a ProductWeightDataModel and analytics, which go to cartAction as an ADD or EDIT change.
 */
package app.cart.ui5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.cart.network.param.ChangeParamType
import com.fendavel.shop.data.product.model.VoucherLabelModel
import util.hexToColor as parseColor
import ticker.ProductDiscountResolver
import app.home.ui.ProductUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.customer.address.CartDataUiModel
import org.koin.androidx.compose.get
import theme.ThemeAccess
import util.orZero
import alerts.ProductCard

/**
 * Every parameter has a default, so the card can be composed without arguments; the default
 * productDiscountResolver is taken from Koin through get().
 */
@Composable
fun ProductCartItem(
    modifier: Modifier = Modifier.fillMaxWidth(),
    productDiscountResolver: ProductDiscountResolver = get(),
    resource: Int = 0,
    shoppingList: ImmutableList<CartDataUiModel>? = persistentListOf(),
    item: ProductUiModel = ProductUiModel(),
    cartAction: (
        changeType: String,
        changeParam: ChangeCartParam,
        productWeight: ProductWeightDataModel,
        isDecLimitReached: Boolean,
        analytics: ChangeCartParamAnalytics
    ) -> Unit = { _, _, _, _, _ -> },
    quantityAction: (productId: Int, productCode: String, item: ProductUiModel) -> Unit = { _, _, _ -> },
    toggleFavorite: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onNavigate: (item: ProductUiModel) -> Unit = {},
    addToWishlistFlow: Boolean = false,
    gridOnAddToCartAction: () -> Unit = {},
    overrideCampaignPrimitive: Content = Content(),
    isNotSquare: Boolean = true
) {
    // Null when shoppingList is null or holds no entry for this product; the cart quantity then
    // falls back to 0 through orZero.
    val cartItem = shoppingList?.firstOrNull { it.productId == item.productId }

    // Label type "1" is the product label, type "2" the badge
    val firstProductLabel = item.productLabels.firstOrNull { it.labelTypeId == "1" }
    val switchBadge = item.productLabels.firstOrNull { it.labelTypeId == "2" }
    // Keyed on voucherLabels, so the first label is read again only when that list changes; an
    // empty list yields a default VoucherLabelModel, whose fields are passed through orEmpty at
    // the card.
    val voucherLabel = remember(item.voucherLabels) {
        derivedStateOf { item.voucherLabels.firstOrNull() ?: VoucherLabelModel() }
    }

    // Recomputed when cartItem changes; false when the product is not in the list, and handed to
    // ProductCard as isCartUpdated.
    val productIsFavorite = remember(cartItem) {
        derivedStateOf { cartItem?.isModifier ?: false }
    }

    // Discounted text flows
    val productNameText = remember { mutableStateOf(item.productPrice) }
    // These three states are remembered without keys, so the when block below reassigns all of
    // them on each composition to keep them in step with the current item.
    val displayProductPrice = remember { mutableStateOf("") }
    val discountedProductPrice = remember { mutableStateOf("") }
    when {
        // A direct discount price wins unless it is empty or the string "0"; the percentage then
        // fills the discount text and the resolver label is cleared.
        item.productDiscountPrice.isNotEmpty() && item.productDiscountPrice != "0" -> {
            productNameText.value = item.productDiscountPrice
            displayProductPrice.value = item.productDiscountPercentage
            discountedProductPrice.value = ""
        }
        else -> {
            val tiers = item.productDiscountTier
            // Otherwise the resolver works from the tiers, the cart quantity and the smaller of
            // daily quota and discount stock; for example, a daily quota of 5 with 3 units in
            // discount stock passes 3.
            val info = productDiscountResolver.buildDiscountInfo(
                item.productStock,
                tiers,
                cartItem?.productQuantity.orZero(),
                item.productPrice,
                minOf(item.productDiscountDailyQuota, item.productDiscountStock)
            )
            // The resolver's price, label and discount fill the shown price, the badge label and
            // the discount text.
            productNameText.value = info.price
            discountedProductPrice.value = info.label
            displayProductPrice.value = info.discount
        }
    }

    // The quota is cleared when the first discount tier needs more than the daily quota
    val campaignDisabledCondition = item.productDiscountTier.firstOrNull()?.let { tier ->
        item.productDiscountDailyQuota < tier.qty
    } ?: false
    // For example, a first tier of qty 3 with a daily quota of 2 passes 0 as limitQuantity.
    val effectiveStock = if (campaignDisabledCondition) 0 else item.productDiscountDailyQuota

    // Badge text and colors fall back to the type "2" label when there is no discount label
    val displayDiscountText = discountedProductPrice.value.ifEmpty { switchBadge?.labelName ?: "" }
    // While a discount label is set, the theme's primary and secondary colours are used; otherwise
    // the type "2" label's hex codes are parsed, and a missing badge leaves null, which becomes
    // Color.Unspecified below.
    val badgeBgColor = when {
        discountedProductPrice.value.isNotEmpty() -> ThemeAccess.colors.PRIMARY
        else -> switchBadge?.labelColorHexacode?.let { parseColor(it) }
    }
    val badgeTextColor = when {
        discountedProductPrice.value.isNotEmpty() -> ThemeAccess.colors.SECONDARY
        else -> switchBadge?.labelColorHexafont?.let { parseColor(it) }
    }

    // productNameText carries the price chosen above and is passed after the unchanged
    // item.productPrice.
    ProductCard(
        modifier,
        resource,
        item.productId,
        item.productName,
        item.productUrlImage,
        displayDiscountText,
        badgeBgColor ?: Color.Unspecified,
        badgeTextColor ?: Color.Unspecified,
        firstProductLabel?.labelIconUrl.orEmpty(),
        displayProductPrice.value,
        item.productInventoryDiscountId,
        item.productDiscountStock,
        item.productDiscountDailyQuota,
        item.productPrice,
        productNameText.value,
        cartItem?.productQuantity.orZero(),
        item.productStock,
        item.productGrammationLabel,
        item.astroCoin,
        isFavorite = item.productFavorite,
        isFeatured = item.isTwentyOne,
        limitQuantity = effectiveStock,
        isQuantityUpdated = addToWishlistFlow,
        locationIconUrl = item.locationTypeIconUrl,
        locationText = item.locationTypeLabelText,
        locationTextColor = item.locationTypeLabelHexCode,
        promoLabel = voucherLabel.value.voucherTitle.orEmpty(),
        promoLabelIcon = voucherLabel.value.imageUrl.orEmpty(),
        promoLabelColor = voucherLabel.value.fontColor.orEmpty(),
        isCartUpdated = productIsFavorite.value,
        onLimitReached = gridOnAddToCartAction,
        onQuantityChange = { quantity, _, isAdd, _, _, isSuper ->
            val productId = item.productId
            val param = ChangeCartParam(productId, quantity, isSuper = isSuper)
            val productWeight = ProductWeightDataModel(
                item.productId,
                quantity,
                item.productVolume,
                item.productWeight.toDoubleOrNull()
            )
            val analytics = ChangeCartParamAnalytics(
                productId,
                quantity,
                pwpCampaignId = overrideCampaignPrimitive.pwpCampaignId,
                pwpMinimumTrx = overrideCampaignPrimitive.minimumPayment,
                pwpRuleId = overrideCampaignPrimitive.pwpRuleID,
                productName = item.productName,
                productPrice = item.productPrice,
                productDiscountPrice = item.productDiscountPrice,
                inventoryDiscountId = item.productInventoryDiscountId
            )
            if (isAdd) {
                cartAction(ChangeParamType.ADD.name, param, productWeight, false, analytics)
            } else {
                // Every quantity change that the card does not report as an addition becomes an
                // EDIT carrying the new quantity.
                cartAction(ChangeParamType.EDIT.name, param, productWeight, false, analytics)
            }
        },
        onFavoriteClick = toggleFavorite,
        onSelectClick = {
            quantityAction(item.productId, item.productGrammationLabel, item.copy(screenIndex = resource))
        },
        onImpression = { position ->
            if (position != null) {
                // Impressions without a position are dropped; otherwise the item is forwarded with
                // screenIndex set to that position, whereas onSelectClick uses resource as the
                // index.
                onNavigate(item.copy(screenIndex = position))
            }
        },
        showStepper = isNotSquare
    )
}
