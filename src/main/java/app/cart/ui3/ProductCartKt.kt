/*
 * Renders one cart line in Compose, with the product image, name, variant, notes, modifier bar,
 * quantity stepper, stock label, prices and an out-of-stock overlay. ProductCart reads a Cart and
 * reports every user action through its callback parameters; it never changes the cart itself.
 * Quantity edits go through QuantityButton, which wraps NumericStepper and keeps its own
 * remembered count keyed by inventory id. getMaxOrder supplies the stepper's upper bound from
 * productStock. ProductVariantList takes over the price display when a cart has more than one
 * price component.
 */
package app.cart.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cart.model.Cart
import app.cart.model.CartAttributes
import app.cart.model.CartModifier
import app.cart.model.PriceComponent
import app.activitysheet.PromoPriceLabel
import app.activitysheet.StyledText
import util.formatPrice
import theme.AppDimens
import theme.AppTheme
import app.discount.formatDiscount
import palette.Palette
import app.util3.jsonToMap
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.json.JSONObject
import kotlin.math.min

/**
 * Draws a 100 dp tall, full-width white surface at 40% alpha, inset 24 dp at the end. ProductCart
 * places it last inside the row's Box, so it is drawn over the row content as a dimming layer. The
 * default 16 dp horizontal padding matches the padding of the content column it covers.
 */
@Composable
fun ProductCartPlaceholder(
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
) {
    Box(
        modifier = modifier
    ) {
        Surface(
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth()
                .padding(end = 24.dp),
            color = Color.White.copy(alpha = 0.4f),
        ) {
        }
    }
}

/**
 * Stateless apart from the discount flag and the derived modifier ids: each tap is forwarded to a
 * callback, and the caller must pass a new Cart for anything to change. Where a callback needs a
 * product id, a null productId is sent as 0, so callers cannot tell a missing id from id 0.
 */
@Composable
fun ProductCart(
    modifier: Modifier = Modifier,
    cart: Cart = Cart(),
    isLoading: Boolean = false,
    isLastCart: Boolean = false,
    onChangeCart: (Cart, ChangeCartParam) -> Unit = { _, _ ->

    },
    onItemRemoved: (Int) -> Unit = {

    },
    onNavigateToProduct: (Int) -> Unit = {

    },
    onCountUpdated: (Int) -> Unit = {

    },
    isQuantityReset: Boolean = false,
    onNoteClicked: (Int, Cart) -> Unit = { _, _ ->

    },
    onEditModifierError: (Cart) -> Unit = {

    },
    onDeleteErrorClicked: (Int, Int) -> Unit = { _, _ ->

    },
) {
    // Starts false and is only set by the effect below. On the first frame, a discounted item
    // therefore renders as if it had no discount.
    var isDiscountShown by remember {
        mutableStateOf(false)
    }
    // Recomputed only when cart.attributes changes by equality. A null attributes, cartModifier or
    // id list all collapse to an empty list, so ChangeCartParam always gets a non-null list.
    val modifierVariantIds by remember(cart.attributes) {
        derivedStateOf {
            cart.attributes
                ?.cartModifier
                ?.modifierVariantIds
                ?: emptyList()
        }
    }

    // Restarts whenever the cart changes by equality. The flag is true only when the first price
    // component has a non-blank discountPriceFmt, so null, "" and "  " all hide the discount
    // block.
    LaunchedEffect(cart) {
        isDiscountShown = !cart.priceComponents?.firstOrNull()?.discountPriceFmt.isNullOrBlank()
    }

    Column {
        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // The caller's modifier is made clickable here, so the whole row navigates to the product.
        // The note links and trash icons nested inside handle their own taps instead.
        Box(
            modifier = modifier.clickable {
                onNavigateToProduct(cart.productId ?: 0)
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // While loading, a 40 dp spacer takes the image's place so the text column
                    // keeps the same start offset.
                    if (!isLoading) {
                        AsyncImage(
                            model = cart.productImage,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp)
                        )
                    } else {
                        Spacer(
                            modifier = Modifier.size(40.dp)
                        )
                    }

                    Column(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f)
                    ) {
                        // Only the name is hidden while loading; the variant, notes and controls
                        // below still render from whatever cart is passed.
                        if (!isLoading) {
                            Text(
                                text = cart.productName ?: "",
                                modifier = Modifier.padding(start = 4.dp, end = 8.dp, bottom = 8.dp),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.productTitle,
                            )
                        }

                        if (!cart.productVariant.isNullOrBlank()) {
                            Text(
                                text = cart.productVariant ?: "",
                                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.bodySmall,
                            )
                        }

                        // The note row appears only when isNoteEligible is exactly true, so a null
                        // flag hides it. Both branches send the same onNoteClicked call.
                        if (cart.isNoteEligible == true) {
                            // A non-empty note must be valid JSON object text. JSONObject throws
                            // JSONException otherwise, and that would happen during composition.
                            if (!cart.note.isNullOrEmpty()) {
                                // The note is stored as a JSON object; its values are shown joined.
                                val notes = JSONObject(cart.note).jsonToMap().values.joinToString(", ")
                                Row(
                                    modifier = Modifier.padding(start = 4.dp, top = 6.dp, end = 8.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                ) {
                                    // weight with fill = false lets the notes text shrink and
                                    // ellipsize to one line, which keeps the edit link on the
                                    // right visible.
                                    Text(
                                        text = stringResource(R.string.product_cart_notes, notes),
                                        modifier = Modifier.weight(1f, fill = false),
                                        color = AppTheme.colors.textPrimary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AppTheme.typography.caption,
                                    )
                                    Text(
                                        text = stringResource(R.string.edit_notes),
                                        modifier = Modifier
                                            .padding(start = 8.dp)
                                            .clickable {
                                                onNoteClicked(cart.productId ?: 0, cart)
                                            },
                                        color = AppTheme.colors.textLink,
                                        style = AppTheme.typography.captionLink.copy(fontWeight = FontWeight.Bold),
                                    )
                                }
                            } else {
                                Text(
                                    text = stringResource(R.string.add_notes),
                                    modifier = Modifier
                                        .padding(start = 4.dp, top = 6.dp, end = 8.dp)
                                        .clickable {
                                            onNoteClicked(cart.productId ?: 0, cart)
                                        },
                                    color = AppTheme.colors.textLink,
                                    style = AppTheme.typography.captionLink.copy(fontWeight = FontWeight.Bold),
                                )
                            }
                        }

                        // Compared by equality against a default CartModifier. Null attributes
                        // give null, which is not equal, so the bar is still shown, with a default
                        // CartAttributes in that case.
                        if (cart.attributes?.cartModifier != CartModifier()) {
                            TickerActionBar(
                                viewModel = cart.attributes ?: CartAttributes(),
                                onTap = {
                                    onEditModifierError(cart)
                                }
                            )
                        }

                        Row(
                            modifier = Modifier.padding(top = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Sends the product id together with cart.id, the line's own id,
                            // unlike the other callbacks. The test tag lets UI tests find the
                            // icon.
                            Icon(
                                painter = painterResource(R.drawable.ic_delete_filled),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable {
                                        onDeleteErrorClicked(cart.productId ?: 0, cart.id)
                                    }
                                    .testTag("btnTrashItemCart"),
                                tint = Color.Unspecified,
                            )

                            Spacer(
                                modifier = Modifier.width(AppDimens.spacingSmall)
                            )

                            // Limits the stepper to between 70 and 100 dp wide. QuantityButton
                            // fills this box with fillMaxSize.
                            Box(
                                modifier = Modifier.widthIn(min = 70.dp, max = 100.dp)
                            ) {
                                // The stepper's hard limit comes from limitQuantity, and the
                                // maximum order comes from productStock through getMaxOrder. A
                                // changed quantity is reported with the current modifier variant
                                // ids copied into a new list.
                                QuantityButton(
                                    inventoryId = cart.productId ?: 0,
                                    quantity = cart.productQuantity ?: 0,
                                    maxOrder = getMaxOrder(cart),
                                    stock = cart.limitQuantity ?: 0,
                                    isQuantityReset = isQuantityReset,
                                    onQuantityChanged = { inventoryId, quantity ->
                                        onChangeCart(
                                            cart,
                                            ChangeCartParam(
                                                inventoryId,
                                                quantity,
                                                modifierVariantIds = modifierVariantIds.toList(),
                                            )
                                        )
                                    },
                                    onItemRemoved = {
                                        onItemRemoved(it)
                                    },
                                    onCountUpdated = onCountUpdated,
                                )
                            }

                            // Stock of 1 to 5 shows the count label, for example a stock of 3
                            // shows it with 3. Exactly 0 shows the sold-out label. A null stock or
                            // a stock above 5, such as 6, shows nothing.
                            if (cart.productStock?.let { it in 1..5 } == true) {
                                Text(
                                    text = "Stok ${cart.productStock}",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 4.dp, top = 4.dp),
                                    color = Palette.highlightColor,
                                    style = AppTheme.typography.stockLabel,
                                )
                            } else if (cart.productStock == 0) {
                                Text(
                                    text = "Habis",
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                        .padding(start = 4.dp, top = 4.dp),
                                    color = Palette.highlightColor,
                                    style = AppTheme.typography.stockLabel,
                                )
                            }
                        }

                        // Shown only when the flag is exactly true. It sits under the quantity row
                        // and is not tied to the modifier bar's tap.
                        if (cart.attributes?.cartModifier?.missingRequiredModifier == true) {
                            Text(
                                text = stringResource(R.string.modifier_empty_error),
                                modifier = Modifier.padding(top = AppDimens.spacingSmall),
                                color = AppTheme.colors.textError,
                                style = AppTheme.typography.caption,
                            )
                        }

                        // With two or more price components, each one is listed under the controls
                        // instead of in the right-hand column. The label is formatDiscount's
                        // result with "%" appended, or "" when the cart has no percentage, and the
                        // same label is reused for every discounted component.
                        if ((cart.priceComponents?.size ?: 0) > 1) {
                            val discountLabel = if (!cart.productDiscountPercentage.isNullOrBlank()) {
                                formatDiscount(cart.productDiscountPercentage) + "%"
                            } else {
                                ""
                            }
                            cart.priceComponents?.let { variants ->
                                ProductVariantList(
                                    variants = variants.toImmutableList(),
                                    discountLabel = discountLabel,
                                )
                            }
                        }
                    }

                    // Right-hand price column. It is used only when there is exactly one price
                    // component; the non-empty test and the size test together amount to size ==
                    // 1.
                    Column {
                        if (!cart.priceComponents.isNullOrEmpty() && (cart.priceComponents?.size ?: 0) == 1) {
                            val firstVariant = cart.priceComponents?.firstOrNull()
                            // When discounted, shows a highlight tag, the original price struck
                            // through, and then the discounted price below it.
                            if (isDiscountShown) {
                                Row {
                                    Box(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(Palette.highlightColor)
                                    ) {
                                        // Built from the cart-level productDiscountPercentage, not
                                        // from the component. A blank percentage gives an empty
                                        // tag that still draws its background.
                                        val discountLabel = if (!cart.productDiscountPercentage.isNullOrBlank()) {
                                            formatDiscount(cart.productDiscountPercentage) + "%"
                                        } else {
                                            ""
                                        }
                                        Text(
                                            text = discountLabel,
                                            modifier = Modifier.padding(horizontal = 2.dp),
                                            color = Palette.textColor,
                                            style = AppTheme.typography.bodySmall,
                                        )
                                    }

                                    StyledText(
                                        firstVariant?.price?.let { formatPrice(it) } ?: "",
                                        TextStyle(textDecoration = TextDecoration.LineThrough)
                                            .merge(AppTheme.typography.strikePrice),
                                        Modifier.padding(start = 2.dp),
                                        Palette.strikePriceColor,
                                    )
                                }

                                // The discounted price is hidden for out-of-stock or null-stock
                                // items, while the tag and the struck price stay visible.
                                if ((cart.productStock ?: 0) > 0) {
                                    Text(
                                        text = firstVariant?.discountPriceFmt?.takeIf { it.isNotBlank() } ?: "",
                                        modifier = Modifier.align(Alignment.End),
                                        color = Palette.priceColor,
                                        style = AppTheme.typography.priceLabel,
                                    )
                                }
                            }
                        }
                    }

                    // Plain price for an in-stock item with exactly one component. Because this
                    // reads discountPriceFmt directly while the block above waits for
                    // isDiscountShown, a discounted item shows neither price until the effect has
                    // run.
                    if ((cart.productStock ?: 0) > 0 &&
                        !cart.priceComponents.isNullOrEmpty() &&
                        cart.priceComponents?.size == 1
                    ) {
                        if (cart.priceComponents?.firstOrNull()?.discountPriceFmt.isNullOrBlank()) {
                            Text(
                                text = cart.priceComponents?.firstOrNull()?.price?.let { formatPrice(it) } ?: "",
                                color = Palette.priceColor,
                                style = AppTheme.typography.priceLabel,
                            )
                        }
                    }

                    // Only out-of-stock items get this trash image, which calls onItemRemoved
                    // rather than onDeleteErrorClicked.
                    if (cart.productStock == 0) {
                        Image(
                            painter = painterResource(R.drawable.ic_trash),
                            contentDescription = "",
                            modifier = Modifier.clickable {
                                onItemRemoved(cart.productId ?: 0)
                            }
                        )
                    }
                }
            }

            // Out-of-stock items get the translucent overlay.
            if (cart.productStock == 0) {
                // Declared after the content in the same Box, so it is drawn on top of the row.
                ProductCartPlaceholder()
            }
        }

        // Only the last cart gets a trailing gap and a divider. Because padding comes before
        // background, the 1 dp line is drawn inset 16 dp from each side.
        if (isLastCart) {
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .background(Palette.dividerColor)
            )
        }
    }
}

/**
 * Bridges NumericStepper to cart callbacks and overlays a promo label when a quota is exceeded.
 * ProductCart passes no quota values, so the label never shows in cart rows because both quota
 * values default to 0.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuantityButton(
    modifier: Modifier = Modifier,
    inventoryId: Int = 0,
    quantity: Int = 0,
    maxOrder: Int = 0,
    quotaQuantity: Int = 0,
    quotaLimit: Int = 0,
    stock: Int = 0,
    isQuantityReset: Boolean = false,
    onQuantityChanged: (Int, Int) -> Unit = { _, _ ->

    },
    onItemRemoved: (Int) -> Unit = {

    },
    onCountUpdated: (Int) -> Unit = {

    },
) {
    // Keyed by inventoryId, so reusing this composable for another item starts from that item's
    // quantity instead of the previous count. It only drives the promo label; NumericStepper gets
    // the quantity parameter directly.
    val currentQuantity = remember(inventoryId) {
        mutableStateOf(quantity)
    }

    // Keeps the local count in step when the caller sends a new quantity, for example after the
    // server confirms a change.
    LaunchedEffect(quantity) {
        currentQuantity.value = quantity
    }

    // Resets the shown quantity to the given one whenever the flag changes.
    LaunchedEffect(isQuantityReset) {
        currentQuantity.value = quantity
    }

    // Turns off ripple feedback for everything inside, including the stepper's buttons.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Bounded from 0 to maxOrder with stock as the limit. Reaching the minimum reports the
            // item as removed, reaching the maximum forwards the stepper's value to
            // onCountUpdated, and a commit updates the local count before reporting the new
            // quantity.
            NumericStepper(
                inventoryId,
                quantity,
                limit = stock,
                onMinReached = {
                    onItemRemoved(inventoryId)
                },
                onMaxReached = {
                    onCountUpdated(it)
                },
                minCount = 0,
                maxCount = maxOrder,
                resetRequested = isQuantityReset,
                onCommit = { newQuantity ->
                    currentQuantity.value = newQuantity
                    onQuantityChanged(inventoryId, newQuantity)
                },
            )

            // Shown only when both quota values are non-zero and the count exceeds the smaller of
            // them. For example, with quota 3, limit 5 and count 4, min is 3 and 4 > 3, so the
            // label shows; a count of 3 hides it.
            if (quotaQuantity != 0 &&
                quotaLimit != 0 &&
                currentQuantity.value > min(quotaLimit, quotaQuantity)
            ) {
                // Pushed 25 dp down from the top of the stepper area. A 1 dp white line, inset 5
                // dp, is drawn at its top edge above the label.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.BottomCenter)
                        .padding(top = 25.dp)
                ) {
                    PromoPriceLabel(
                        currentQuantity.value,
                        quotaQuantity,
                        quotaLimit,
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .height(1.dp)
                            .align(Alignment.TopCenter)
                            .background(colorResource(R.color.white))
                    )
                }
            }
        }
    }
}

/**
 * Emits one Column per price component directly into the caller's layout, so they stack only
 * because ProductCart calls it from a Column. The same modifier, plus 8 dp top padding, is applied
 * to every entry.
 */
@Composable
fun ProductVariantList(
    modifier: Modifier = Modifier,
    variants: ImmutableList<PriceComponent> = persistentListOf(),
    discountLabel: String = "",
) {
    variants.forEach { variant ->
        Column(
            modifier = modifier.padding(top = 8.dp)
        ) {
            Row(
                modifier = Modifier.padding(start = 4.dp, top = 8.dp)
            ) {
                Row(
                    modifier = Modifier.weight(1f)
                ) {
                    // Quantity badge, at least 32 by 32 dp with a rounded border, so single-digit
                    // counts still get a square box.
                    Box(
                        modifier = Modifier
                            .sizeIn(minWidth = 32.dp, minHeight = 32.dp)
                            .border(1.dp, Palette.borderColor, RoundedCornerShape(8.dp))
                    ) {
                        Text(
                            text = variant.quantity.toString(),
                            modifier = Modifier.align(Alignment.Center),
                            color = Palette.textColor,
                            style = AppTheme.typography.bodySmallBold,
                        )
                    }

                    Text(
                        text = variant.componentTitle ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 8.dp),
                        color = Palette.textColor,
                        style = AppTheme.typography.bodyMedium,
                    )
                }

                Column {
                    // A null discountPercentage counts as 0. Any positive value shows the shared
                    // cart-level discountLabel, not this component's own percentage, followed by
                    // the struck-through price and the discounted price.
                    if ((variant.discountPercentage ?: 0) > 0) {
                        Row {
                            Box(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(Palette.tagBackground)
                            ) {
                                Text(
                                    text = discountLabel,
                                    modifier = Modifier.padding(horizontal = 2.dp),
                                    color = Palette.tagTextColor,
                                    style = AppTheme.typography.tagLabel,
                                )
                            }

                            StyledText(
                                variant.price?.let { formatPrice(it) } ?: "",
                                TextStyle(textDecoration = TextDecoration.LineThrough)
                                    .merge(AppTheme.typography.bodyMedium),
                                Modifier.padding(start = 2.dp),
                                Palette.originalPriceColor,
                            )
                        }

                        // A blank or null discountPriceFmt renders as an empty line rather than
                        // falling back to the normal price.
                        Text(
                            text = variant.discountPriceFmt?.takeIf { it.isNotBlank() } ?: "",
                            modifier = Modifier.align(Alignment.End),
                            color = Palette.finalPriceColor,
                            style = AppTheme.typography.bodySmallBold,
                        )
                    } else {
                        // Undiscounted components show only the formatted price, or an empty line
                        // when price is null.
                        Text(
                            text = variant.price?.let { formatPrice(it) } ?: "",
                            modifier = Modifier.align(Alignment.End),
                            color = Palette.finalPriceColor,
                            style = AppTheme.typography.bodySmallBold,
                        )
                    }
                }
            }
        }
    }
}

// Product type 15 with a maximum above one is limited to a single item.
fun getMaxOrder(
    cart: Cart
): Int {
    // A null stock counts as 0. For example, type 15 with stock 4 gives 1, type 15 with stock 1
    // takes the other branch and still gives 1, and any other type with stock 4 gives 4.
    val isSingleOrder = cart.productType == 15 && (cart.productStock ?: 0) > 1
    return if (isSingleOrder) {
        1
    } else {
        // A null stock yields 0, which makes the stepper's range collapse to 0..0.
        cart.productStock ?: 0
    }
}
