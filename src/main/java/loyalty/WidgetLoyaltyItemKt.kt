/*
 * Renders a loyalty-reward product card in Compose: a product image with a quantity control over
 * it, and a coin-price summary below. LoyaltyItem seeds the chosen count from loyaltyList through
 * findLoyaltyValue. It derives the largest allowed count from stock and remaining coins and passes
 * both to QuantityEditor. QuantityEditor shows either a disabled plus button, a single add button,
 * or a QuantityStepper. Count changes travel back up through the onReached callbacks, and
 * LoyaltyItem turns them into selection, toggle and cart-modify calls. LoyaltyCoinSummary only
 * displays the values it is given and holds no state.
 */
package loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AppIconButton
import button.ButtonSize
import button.ButtonType
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.model.CartModifyModel
import component.AppText
import component.NetworkImage
import debounce.ClickDebouncer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import mapper.toLoyalty
import ui.model.ProductUiModel
import theme.AppTheme
import tracking.trackVisibility
import util.formatNumber
import util.orZero

/**
 * Text block for one reward: name, an optional discount badge with the struck-through old price,
 * the current coin price and a stock hint.
 */
@Composable
fun LoyaltyCoinSummary(
    loyaltyName: String,
    discountPercentage: Int,
    originalCoin: Int,
    coin: Int,
    stock: Int,
    modifier: Modifier = Modifier,
    lowStockThreshold: Int = 0
) {
    Column(modifier = modifier) {
        Text(
            text = loyaltyName,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = AppTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.semiboldLabel
        )

        Spacer(modifier = Modifier.height(2.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
        ) {
            // The badge row and its spacer appear only for a positive discount, so a zero or
            // negative percentage leaves no gap above the price row.
            if (discountPercentage > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(R.color.red_6))
                    ) {
                        Text(
                            text = "${discountPercentage}%",
                            modifier = Modifier.padding(2.dp),
                            color = colorResource(R.color.white),
                            style = AppTheme.typography.italicHint
                        )
                    }

                    // Original coin price, struck through
                    AppText(
                        formatNumber(originalCoin) + " " + stringResource(R.string.loyalty_coin),
                        TextStyle(textDecoration = TextDecoration.LineThrough),
                        Modifier.padding(start = 4.dp),
                        colorResource(R.color.grey_3),
                        fontSize = 10.sp
                    )
                }

                Spacer(modifier = Modifier.height(2.dp))
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_loyalty_coin),
                    contentDescription = null,
                    modifier = Modifier
                        .width(16.dp)
                        .height(16.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = formatNumber(coin) + " " + stringResource(R.string.loyalty_coin),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.lightBody
                )
            }

            Spacer(modifier = Modifier.height(2.dp))

            // Zero or negative stock shows the out-of-stock text. Otherwise the count is shown
            // only while stock lies within 1..lowStockThreshold. For example, threshold 5 with
            // stock 3 shows the available text followed by 3. With the default threshold of 0 that
            // range is empty, so an in-stock item shows no hint.
            if (stock < 1) {
                Text(
                    text = stringResource(R.string.loyalty_out_of_stock),
                    color = AppTheme.colors.textSubdued,
                    style = AppTheme.typography.lightCaption
                )
            } else if (stock in 1..lowStockThreshold) {
                Text(
                    text = stringResource(R.string.loyalty_gift_available) + " " + stock,
                    color = AppTheme.colors.textSubdued,
                    style = AppTheme.typography.lightCaption
                )
            }
        }
    }
}

/**
 * Minus/count/plus control. It keeps its own count and reports every change through callbacks. It
 * never reads its parent's count again after the first composition.
 */
@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    id: Int = 0,
    quantity: Int = 0,
    maxQuantity: Int = 0,
    onCountChanged: (Int) -> Unit = {},
    onCommit: (Int) -> Unit = {},
    onEmpty: () -> Unit = {},
    onReached: (Int, Int, Boolean) -> Unit = { _, _, _ -> },
) {
    // Keyed on id only, so a new quantity argument for the same id does not reset the count; only
    // a different id starts again from quantity.
    var currentQuantity by remember(id) { mutableStateOf(quantity) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(4.dp)
            .background(colorResource(R.color.white), RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(R.color.grey_1), RoundedCornerShape(8.dp))
    ) {
        Image(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 6.dp, top = 6.dp, bottom = 6.dp)
                .clickable {
                    ClickDebouncer(100L).processEvent {
                        // Decrements stop at 0. Reaching 0 also fires onEmpty, after onCommit and
                        // onReached have already reported the 0.
                        if (currentQuantity > 0) {
                            currentQuantity -= 1
                            onCommit(currentQuantity)
                            onReached(id, currentQuantity, false)
                            if (currentQuantity == 0) {
                                onEmpty()
                            }
                        }
                    }
                },
            painter = painterResource(R.drawable.ic_minus),
            contentDescription = ""
        )
        Text(
            text = currentQuantity.toString(),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 4.dp),
            color = AppTheme.colors.textDefault,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.boldBody1
        )
        Image(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 6.dp, end = 6.dp, bottom = 6.dp)
                .clickable {
                    ClickDebouncer(100L).processEvent {
                        // Below the limit, a press adds one and reports an increase. At exactly
                        // the limit, nothing happens. Above the limit, for instance after the
                        // limit dropped, the count is pulled down to it and reported as a
                        // decrease. For example, count 5 with maxQuantity 3 becomes 3, calling
                        // onCommit(3) and onReached(id, 3, false).
                        if (currentQuantity < maxQuantity) {
                            currentQuantity += 1
                            onCountChanged(currentQuantity)
                            onReached(id, currentQuantity, true)
                        } else if (currentQuantity > maxQuantity) {
                            currentQuantity = maxQuantity
                            onCommit(currentQuantity)
                            onReached(id, currentQuantity, false)
                            if (currentQuantity == 0) {
                                onEmpty()
                            }
                        }
                    }
                },
            painter = if (maxQuantity > currentQuantity) {
                painterResource(R.drawable.ic_plus)
            } else {
                painterResource(R.drawable.ic_plus_disabled)
            },
            contentDescription = ""
        )
    }
}

@Composable
fun QuantityEditor(
    modifier: Modifier = Modifier,
    id: Int = 0,
    quantity: Int = 0,
    maxQuantity: Int = 0,
    isSelected: Boolean = false,
    isSpecial: Boolean = false,
    isActive: Boolean = false,
    syncQuantity: Boolean = false,
    isAddEnabled: Boolean = true,
    onEnabled: () -> Unit = {},
    onCountChanged: (Int) -> Unit = {},
    onCommit: (Int) -> Unit = {},
    onReached: (Int, Int, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
) {
    // Like the stepper's state, these are keyed on id. The blocks below decide when the parent's
    // quantity overrides them.
    var currentQuantity by remember(id) { mutableStateOf(quantity) }
    var isEmpty by remember(id) { mutableStateOf(quantity == 0) }
    // Runs on every recomposition while isSpecial is true: it copies quantity in and calls
    // onEnabled during composition, not from an event.
    if (isSpecial) {
        currentQuantity = quantity
        isEmpty = quantity == 0
        onEnabled()
    }
    // While syncQuantity is true, the parent's quantity wins on every recomposition. Otherwise,
    // the LaunchedEffect below copies it in only when quantity itself changes.
    if (syncQuantity) {
        currentQuantity = quantity
    }
    LaunchedEffect(quantity) {
        currentQuantity = quantity
        isEmpty = quantity == 0
    }
    Box(modifier = modifier.fillMaxWidth()) {
        // The order matters. A selected item always shows a disabled plus button, whatever its
        // count. An unselected item with count 0 and not active shows the add button. Every other
        // case shows the stepper.
        if (isSelected) {
            AppIconButton(
                painterResource(R.drawable.ic_plus),
                onClick = {},
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                type = ButtonType.PRIMARY_OUTLINE,
                size = ButtonSize.SMALL,
                enabled = false
            )
        } else if (currentQuantity == 0 && !isActive) {
            AppIconButton(
                painterResource(R.drawable.ic_plus),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp),
                type = ButtonType.PRIMARY_OUTLINE,
                size = ButtonSize.SMALL,
                enabled = isAddEnabled,
                onClick = {
                    ClickDebouncer(100L).processEvent {
                        // The first add reports count 1 to the parent before updating local state,
                        // with isUpdate false and isIncrease true, and enables only when
                        // isAddEnabled allows it.
                        onReached(id, 1, false, true)
                        currentQuantity = 1
                        onCountChanged(currentQuantity)
                        isEmpty = false
                    }
                }
            )
        } else {
            // The stepper gets the parent's quantity, not currentQuantity, as its starting count.
            // Every stepper change is reported upward with isUpdate false and then mirrored into
            // currentQuantity.
            QuantityStepper(
                id = id,
                quantity = quantity,
                maxQuantity = maxQuantity,
                onCountChanged = onCommit,
                onCommit = onCountChanged,
                onReached = { itemId, newQuantity, isIncrease ->
                    onReached(itemId, newQuantity, false, isIncrease)
                    currentQuantity = newQuantity
                    onCountChanged(currentQuantity)
                    isEmpty = newQuantity <= 0
                }
            )
        }
    }
}

/**
 * One card in the loyalty list. It converts coins and stock into a limit for QuantityEditor and
 * forwards each count change to the four outer callbacks.
 */
@Composable
fun LoyaltyItem(
    position: Int,
    totalCoin: Int,
    usedCoin: Int,
    data: ProductUiModel,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    lowStockThreshold: Int = 0,
    loyaltyList: ImmutableList<Loyalty> = persistentListOf(),
    onCartModify: (CartModifyModel, Loyalty) -> Unit = { _, _ -> },
    onItemVisible: (Int, ProductUiModel) -> Unit = { _, _ -> },
    onSelectionChanged: (ProductUiModel, Int) -> Unit = { _, _ -> },
    onToggle: (Boolean, Int) -> Unit = { _, _ -> },
    onClick: (ProductUiModel) -> Unit = {}
) {
    val context = LocalContext.current

    // Set by trackVisibility. The effect below is keyed on this value, so onItemVisible fires each
    // time the card turns visible, not once per card.
    val isVisible = remember { mutableStateOf(false) }
    LaunchedEffect(isVisible.value) {
        if (isVisible.value) {
            onItemVisible(position, data)
        }
    }

    // Re-read from loyaltyList only when the item id or the list size changes. A changed quantity
    // inside a list of the same size keeps the old value until onReached overwrites it.
    val selectedQuantity = remember(data.id, loyaltyList.size) {
        mutableStateOf(findLoyaltyValue(data.id, loyaltyList))
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, AppTheme.colors.borderSubtle, RoundedCornerShape(8.dp))
            .background(AppTheme.colors.backgroundSubtle, RoundedCornerShape(8.dp))
            .padding(bottom = 8.dp)
            .trackVisibility(context) { isVisible.value = it }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClick(data)
            }
    ) {
        Column {
            Box {
                NetworkImage(
                    data.imageUrl,
                    ContentScale.Crop,
                    Modifier
                        .aspectRatio(1f, false)
                        .background(AppTheme.colors.backgroundSubtle, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                )
                // The quantity control is composed only for items in stock, so an out-of-stock
                // card shows only the image and summary.
                if (data.productStock > 0) {
                    // For example, with totalCoin 1000, usedCoin 400 and coin 150, remainingCoin
                    // is 600 and maxByCoin is 4 by integer division. With 2 already selected and
                    // stock 5, maxQuantity is min(5, 6) = 5. A free item (coin 0) falls back to
                    // stock alone. If usedCoin exceeds totalCoin, maxByCoin turns negative and the
                    // limit can fall below the current count, which is the case the stepper's plus
                    // press clamps.
                    val remainingCoin = totalCoin - usedCoin
                    // How many more items the remaining coins can pay for
                    val maxByCoin = if (data.coin > 0) remainingCoin / data.coin else data.productStock
                    val maxQuantity = listOf(data.productStock, selectedQuantity.value + maxByCoin).min()
                    // Each reported change updates the local count, then calls onToggle with the
                    // direction and unit price, and sends a cart change built from item id, new
                    // count and product id. Because every onReached call from QuantityEditor
                    // passes isUpdate false, the last CartModifyModel argument is true for all
                    // changes made through this card.
                    QuantityEditor(
                        modifier = Modifier.align(Alignment.TopEnd),
                        id = data.id,
                        quantity = selectedQuantity.value,
                        maxQuantity = maxQuantity,
                        isSelected = isSelected,
                        isSpecial = false,
                        isAddEnabled = remainingCoin >= data.coin,
                        onReached = { itemId, newQuantity, isUpdate, isIncrease ->
                            selectedQuantity.value = newQuantity
                            onToggle(isIncrease, data.coin)
                            onCartModify(
                                CartModifyModel(itemId.orZero(), newQuantity.orZero(), data.productId, !isUpdate),
                                data.toLoyalty()
                            )
                            onSelectionChanged(data, newQuantity.orZero())
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
            }

            // The summary sits below the image whether or not the item is in stock. The item's
            // stock is passed to it so it can choose the out-of-stock or remaining-count text.
            Spacer(modifier = Modifier.height(8.dp))

            LoyaltyCoinSummary(
                data.name,
                data.discountPercentage,
                data.originalCoin,
                data.coin,
                data.productStock,
                lowStockThreshold = lowStockThreshold
            )
        }
    }
}

/**
 * Returns the productQuantity of the first entry whose id matches. When no entry matches, the null
 * result goes through orZero.
 */
fun findLoyaltyValue(id: Int, loyaltyList: ImmutableList<Loyalty>): Int =
    loyaltyList.find { it.id == id }?.productQuantity.orZero()
