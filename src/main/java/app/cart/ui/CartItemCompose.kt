/*
 * Renders one cart row for a product, or for a group of products. It derives totals, the selected
 * flag, a voucher, promotion names and a tier-based price from the cart list, then passes them
 * with wrapped callbacks to renderCartItemCard. Cart rows are matched by product id or, for
 * grouped products, by the group's id list. A non-zero discountPrice wins outright; otherwise the
 * volume tiers are walked against the quantity already in the cart. Card events return through the
 * trailing lambdas, which build ChangeCartParam and ProductWeightDataModel and tag the product
 * with its row position before calling the caller's handlers.
 */
package app.cart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cart.component.renderCartItemCard
import app.cart.model2.CartUiModel
import app.discount3.DiscountInfoModel2
import app.discount3.ProductUiModel
import app.format.formatAmount
import app.search.domain.SearchRepository
import theme.AppTheme
import util.orZero
import util.formatPrice
import app.util2.parseColor
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.VoucherLabelModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableSet
import org.koin.androidx.compose.get

@Composable
fun renderCartItem(
    modifier: Modifier = Modifier.fillMaxWidth(),
    searchRepository: SearchRepository = get(),
    rowIdx: Int = 0,
    cartItems: ImmutableList<CartUiModel> = persistentListOf(),
    productUiModel: ProductUiModel = ProductUiModel(),
    onCartChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit = NoOpWeightChangeCallback,
    onCartItemChange: (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit = NoOpCartItemCallback,
    onQuantityChange: (Int, String, ProductUiModel) -> Unit = NoOpQuantityCallback,
    onToggleChange: (Int, Boolean, Boolean) -> Unit = NoOpToggleCallback,
    onProductClick: (ProductUiModel) -> Unit = NoOpCartCallback,
    isEditable: Boolean = false,
    onDelete: () -> Unit = NoOpAction
) {

    // Rows belonging to this card, in cart order. A grouped product collects every row whose
    // productId is in groupedProductIds; otherwise only rows with the same productId. The list is
    // rebuilt when cartItems or productUiModel change.
    val productItems = remember( cartItems, productUiModel ) {
        derivedStateOf {
            val exCartGroup = arrayListOf<CartUiModel>()
            if( productUiModel.isGrouped ) {
                cartItems.forEach{ cartItem ->
                    if( productUiModel.groupedProductIds.contains(cartItem.productId) ) {
                        exCartGroup.add(cartItem)
                    }
                }
            } else {
                cartItems.forEach{ cartItem ->
                    if( cartItem.productId == productUiModel.productId ) {
                        exCartGroup.add(cartItem)
                    }
                }
            }
            exCartGroup
        }
    }.value

    // Sums quantities of rows with exactly this productId, even for grouped products, so it can
    // differ from totalQuantity; a null quantity counts as 0, e.g. rows of 2 and null give 2. This
    // count drives the tier choice below.
    val selectedCount = remember( cartItems, productUiModel ) {
        derivedStateOf {
            var count = 0
            val productItem = cartItems.filter { it.productId == productUiModel.productId }
            productItem.forEach {
                count += it.quantity.orZero()
            }
            count
        }
    }.value

    // Quantity summed over every row in productItems, so a group shows its combined amount.
    val totalQuantity = remember( productItems ) {
        derivedStateOf {
            var count = 0
            productItems.forEach {
                count += it.quantity.orZero()
            }
            count.orZero()
        }
    }.value

    // Same sum over nonDiscountQuantity; an empty productItems gives 0.
    val totalNonDiscount = remember(productItems) {
        derivedStateOf {
            var count = 0
            productItems.forEach {
                count += it.nonDiscountQuantity.orZero()
            }
            count.orZero()
        }
    }.value

    // Only the first label of each type is used; discount here is the product label passed to the
    // card, unrelated to the tier variable of the same name below.
    val discount = productUiModel.productLabels.firstOrNull { it.type == "1" }
    val productLabel = productUiModel.productLabels.firstOrNull { it.type == "2" }

    // Falls back to an empty VoucherLabelModel so its null fields become "" at the card call.
    val voucher = remember(productUiModel.voucherLabels) {
        derivedStateOf {
            productUiModel.voucherLabels.firstOrNull() ?: VoucherLabelModel()
        }
    }.value

    // The group's selection follows its first matching row; with no rows it is false.
    val selected = remember(productItems) {
        derivedStateOf {
            productItems.firstOrNull()?.isSelected ?: false
        }
    }.value

    // These states are remembered without keys and are overwritten on every composition by the
    // branch below.
    val priceDiscount = remember { mutableStateOf(productUiModel.normalPrice) }
    val labelQuantity = remember { mutableStateOf("") }
    val priceQuantity = remember { mutableStateOf("") }
    // A discountPrice that is non-blank and not "0" takes precedence over the tiers; clearing
    // priceQuantity lets the colours fall back to the product label.
    if( !productUiModel.discountPrice.isBlank() && productUiModel.discountPrice != "0" ) {
        priceDiscount.value = productUiModel.discountPrice
        labelQuantity.value = productUiModel.discountLabel
        priceQuantity.value = ""
    } else {
        // Works out the tier label, discount label and price from the quantity already in the cart
        val stock = productUiModel.stock
        val tiers = productUiModel.inventoryDiscountTierLabel
        val quantity = selectedCount
        val normalPrice = productUiModel.normalPrice
        // The lower of quota and max caps what can be bought, e.g. quota 5 and max 8 give 5.
        val maxQuantity = minOf(productUiModel.quotaQuantity, productUiModel.maxQuantity)
        var discount = DiscountInfoModel2()
        // Each tier may overwrite discount, so the last matching tier wins. Example: tiers at 1
        // (price 100) and 3 (price 90), stock 10, cap 5, quantity 3: tier 1 sets price 100 with
        // tier 3's quantity label, then tier 3 replaces it with price 90 and its own label.
        tiers.forEachIndexed { index, tier ->
            if ( tiers[index].minQuantity <= minOf( stock, maxQuantity ) ) {
                // With nothing in the cart, a first tier starting at 1 applies at once. The label
                // then points at the second tier if stock and the cap can reach it. Otherwise the
                // first tier's label is shown beside the normal price.
                if (quantity == 0) {
                    val tierLabel = if (tiers.getOrNull(0)?.minQuantity != 1) {
                        tiers.firstOrNull()?.quantityLabel ?: ""
                    } else if (tiers.size > 1 && minOf(stock, maxQuantity) >= tiers[1].minQuantity) {
                        tiers[1].quantityLabel
                    } else {
                        ""
                    }
                    val withTierLabel = discount.copy( discount = tierLabel )
                    discount = if (tiers.getOrNull(0)?.minQuantity == 1) {
                        withTierLabel.copy(
                            label = tiers.getOrNull(0)?.discountLabel ?: "",
                            price = tiers.getOrNull(0)?.let { formatAmount(it.price) } ?: ""
                        )
                    } else {
                        withTierLabel.copy( price = normalPrice )
                    }
                } else {
                    // Used to show the next tier's quantity label as a hint when stock and the cap
                    // let the buyer reach it.
                    val hasNextTier = tiers.getOrNull(index + 1) != null
                    // Quantity lies within both stock and cap and has reached this tier.
                    if (quantity < minOf(stock + 1, maxQuantity + 1) && tier.minQuantity <= quantity) {
                        val tierLabel = if (hasNextTier &&
                            (tiers.getOrNull(index + 1)?.minQuantity ?: 0) <= minOf(stock, maxQuantity)
                        ) {
                            tiers.getOrNull(index + 1)?.quantityLabel ?: ""
                        } else if (tier.minQuantity != 1) {
                            tier.quantityLabel
                        } else {
                            ""
                        }
                        discount = discount.copy(
                            discount = tierLabel,
                            label = tier.discountLabel,
                            price = formatAmount(tier.price)
                        )
                    } else if (quantity > tier.minQuantity && quantity <= stock) {
                        // Quantity is above the cap but still within stock: the tier price still
                        // applies, and a tier starting at 1 gets no quantity label.
                        val tierLabel = if (tier.minQuantity != 1) tier.quantityLabel else ""
                        discount = discount.copy(
                            discount = tierLabel,
                            label = tier.discountLabel,
                            price = formatAmount(tier.price)
                        )
                    } else if (quantity < (tiers.firstOrNull()?.minQuantity ?: 0) &&
                        quantity <= minOf(stock + 1, maxQuantity + 1)
                    ) {
                        // Below the first tier's minimum, the normal price is shown with the first
                        // tier's quantity label as the target.
                        discount = discount.copy(
                            discount = tiers.firstOrNull()?.quantityLabel ?: "",
                            price = normalPrice
                        )
                    }
                }
            }
            else if (discount.price == "") {
                // A tier beyond stock or cap only fills in the normal price if nothing has set one
                // yet.
                discount = discount.copy( price = normalPrice )
            }
        }
        val tierPrice = discount.price
        // A blank tier price, e.g. with no tiers at all, falls back to the normal price.
        priceDiscount.value = if( tierPrice.isBlank() ) productUiModel.normalPrice else tierPrice
        priceQuantity.value = discount.discount
        labelQuantity.value = discount.label
    }

    // Minimum purchase is 0 when the first tier starts above the quota, e.g. tier 5 and quota 3
    // give 0, quota 6 gives 6; with no tiers it is the quota.
    val minBuy: Int = productUiModel.inventoryDiscountTierLabel.firstOrNull()
        ?.let { tier ->
            if (tier.minQuantity > productUiModel.quotaQuantity) 0 else productUiModel.quotaQuantity
        } ?: productUiModel.quotaQuantity

    // Distinct item names across all promotions; the set drops duplicates.
    val discountCategory = remember(productUiModel) {
        derivedStateOf {
            val tiers = mutableSetOf<String>()
            productUiModel.promotions.forEach {
                it.items.forEach{ discount -> tiers.add(discount.name) }
            }
            tiers.toImmutableSet()
        }
    }.value

    // With no tier quantity label, the text falls back to the product label's description, or "".
    val quantityText = priceQuantity.value.ifEmpty { productLabel?.description ?: "" }

    // A tier hint uses the theme's promo colours; otherwise the product label's own colours are
    // parsed. Null becomes Color.Unspecified at the call.
    val price: Color? = when {
        priceQuantity.value.isNotEmpty() -> AppTheme.colors.promoTextColor
        productLabel != null -> productLabel.textColor?.let { parseColor(it) }
        else -> null
    }

    val quantity: Color? = when {
        priceQuantity.value.isNotEmpty() -> AppTheme.colors.promoBackgroundColor
        productLabel != null -> productLabel.backgroundColor?.let { parseColor(it) }
        else -> null
    }

    // Arguments are positional, so their order must match renderCartItemCard's parameter list.
    renderCartItemCard(
        modifier,
        rowIdx,
        productUiModel.productId,
        productUiModel.name,
        productUiModel.imageUrl,
        quantityText,
        price ?: Color.Unspecified,
        quantity ?: Color.Unspecified,
        discount?.label ?: "",
        labelQuantity.value,
        productUiModel.cartQuantity,
        productUiModel.maxQuantity,
        productUiModel.quotaQuantity,
        formatPrice(productUiModel.normalPrice),
        formatPrice(priceDiscount.value),
        totalQuantity,
        productUiModel.stock,
        productUiModel.grammation,
        totalNonDiscount,
        productUiModel.isGrouped,
        productUiModel.twentyOne,
        productUiModel.isHighlighted,
        minBuy,
        isEditable,
        productUiModel.badgeText,
        productUiModel.badgeTextColor,
        productUiModel.badgeBackgroundColor,
        productUiModel.badgeImageUrl,
        discountCategory,
        voucher.title ?: "",
        voucher.textColor ?: "",
        voucher.backgroundColor ?: "",
        selected,
        onDelete,
        { productId, quantity, status, isBulkBuy, _, isWeeklyLimited ->
            val cart = ChangeCartParam(
                productId = productId,
                productQuantity = quantity,
                weeklyAutoDelete = isWeeklyLimited
            )
            val weightData = ProductWeightDataModel(
                productUiModel.productId,
                quantity,
                productUiModel.weight,
                productUiModel.weightPerUnit.toDoubleOrNull()
            )
            // The card's status picks the handler: true goes to onCartItemChange, false to
            // onCartChange with isBulkBuy. The fifth card argument is ignored.
            if( status ) {
                onCartItemChange(cart, weightData, productUiModel.copy(position = rowIdx))
            }
            else {
                onCartChange(cart, weightData, productUiModel.copy(position = rowIdx), isBulkBuy)
            }

        },
        { type, isWeeklyLimited, isBulkBuy ->
            onToggleChange(type, isWeeklyLimited, isBulkBuy)
        },
        {
            // Reports this row's product id and grammation, with the product tagged with rowIdx.
            onQuantityChange(
                productUiModel.productId,
                productUiModel.grammation,
                productUiModel.copy(position = rowIdx)
            )
        },
        { index ->
            if (index != null) {
                // A null index from the card drops the click; otherwise position is the reported
                // index, not rowIdx.
                onProductClick(productUiModel.copy(position = index))
            }
        }
    )
}
