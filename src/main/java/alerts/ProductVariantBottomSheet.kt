/*
 * Shows a modal bottom sheet that lists paged product variants, each row with its image, name,
 * price, stock state and either a favorite button or a quantity stepper. VariantBottomSheet turns
 * a ProductsState into a paging flow, drives the sheet's show and hide from isShowing, and reports
 * visibility changes back through onDismiss. VariantSelector merges each loaded product with the
 * quantity from the matching cart list and lays the rows out inside SheetContainer.
 * ProductVariantItem works out price info from a special price or from quantity tiers and forwards
 * stepper and favorite events to the caller's callbacks. Each product reads allItems when
 * isLocationTypeAllowed() is true and cartItems otherwise.
 */
package alerts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.activitysheet.QuantityEditorButtonV2
import app.message.MessageOverlay
import button.AppButton
import button.ButtonType
import calculation.calculatePriceInfo
import coil.compose.AsyncImage
import com.fendavel.shop.R
import util.formatPrice
import util.orZero
import kotlin.math.min
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import app.cart.model2.CartUiModel
import pricing.PriceInfo
import pricing.PriceTierInfo
import theme.AppColors
import theme.AppTheme

/**
 * Renders the paged variants as a lazy list inside the sheet body, and the close icon calls
 * onAction. The modifier is applied to the container, not to the list.
 */
@Composable
fun VariantSelector(
    modifier: Modifier = Modifier,
    cartItems: ImmutableList<CartUiModel> = persistentListOf(),
    allItems: ImmutableList<CartUiModel> = persistentListOf(),
    pagingItems: LazyPagingItems<ProductVariantUiModel> =
        flowOf(PagingData.empty<ProductVariantUiModel>()).collectAsLazyPagingItems(),
    onItemChanged: (ProductVariantUiModel) -> Unit = {},
    onItemEdit: (ProductVariantUiModel, Int, Boolean) -> Unit = { _, _, _ -> },
    onAction: () -> Unit = {},
    onStringAction: (String, ProductVariantUiModel) -> Unit = { _, _ -> },
    onItemToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    spacing: Float = 0f,
) {
    val context = LocalContext.current
    // Each loaded product gets the quantity found in its cart; some cart types are looked up in allItems
    val itemsState = remember(pagingItems, cartItems, allItems) {
        // remember rebuilds this derived list whenever pagingItems, cartItems or allItems changes.
        // Example: product 7 with isLocationTypeAllowed() true and allItems holding id 7 at
        // quantity 3 is copied with productQuantity 3, whatever cartItems says about id 7.
        derivedStateOf {
            // itemSnapshotList holds nulls for pages not loaded yet; they stay null and show no
            // row. A product missing from its cart list gets quantity 0.
            pagingItems.itemSnapshotList.toList().map { loaded ->
                loaded?.let { product ->
                    val cartItem = (if (product.isLocationTypeAllowed()) allItems else cartItems)
                        .firstOrNull { it.productId == product.productId }
                    // Only the first cart entry with a matching productId is used, so duplicates
                    // beyond the first are ignored.
                    product.copy(productQuantity = cartItem?.productQuantity.orZero())
                }
            }
        }
    }
    // Remembered so the scroll position survives recomposition of the sheet content.
    val listState = rememberLazyListState()

    SheetContainer(modifier, onAction) {
        LazyColumn(state = listState) {
            // The row count comes from the paging items, while the row data comes from the merged
            // list at the same index.
            items(pagingItems.itemCount) { index ->
                val product = pagingItems[index]?.let { itemsState.value.getOrNull(index) } ?: return@items
                // The same cart list used in the merge is passed on, so the row's own quantity
                // lookup agrees with the merged productQuantity.
                ProductVariantItem(
                    productName = product.productName,
                    item = product,
                    cartItems = if (product.isLocationTypeAllowed()) allItems else cartItems,
                    onItemChanged = onItemChanged,
                    onItemEdit = onItemEdit,
                    onItemToggle = onItemToggle
                )
            }
        }
    }
}

/**
 * Emits no UI. It stands in for the selector when VariantBottomSheet gets showContent false.
 */
@Composable
fun EmptyVariantContent() {
}

/** The sheet's white rounded body with a close button at the top; the close calls [onClose]. */
@Composable
private fun SheetContainer(modifier: Modifier, onClose: () -> Unit, content: @Composable () -> Unit) {
    // The background comes before the padding, so the white, top-rounded surface also covers the
    // 16.dp padded area around the icon and content.
    Column(
        modifier
            .fillMaxWidth()
            .background(AppColors.white, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(16.dp)
    ) {
        // The close icon is pushed to the end of the column, with no content description.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.align(Alignment.End).clickable(onClick = onClose)
        )
        // The caller's content is placed below the close icon.
        content()
    }
}

/**
 * Visibility is driven only by isShowing, and the sheet state stays internal. The layout's own
 * content is empty, so only the sheet is drawn. A transparent, flat sheet lets SheetContainer's
 * white rounded body be the visible surface.
 */
@ExperimentalMaterialApi

@Composable
fun VariantBottomSheet(
    modifier: Modifier = Modifier,
    variantState: ProductsState = ProductsState.Idle,
    cartItems: ImmutableList<CartUiModel> = persistentListOf(),
    allItems: ImmutableList<CartUiModel> = persistentListOf(),
    onItemChanged: (ProductVariantUiModel) -> Unit = {},
    onItemEdit: (ProductVariantUiModel, Int, Boolean) -> Unit = { _, _, _ -> },
    onItemToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onAction: () -> Unit = {},
    isShowing: Boolean = false,
    onDismiss: (Boolean) -> Unit = {},
    onStringAction: (String, ProductVariantUiModel) -> Unit = { _, _ -> },
    showContent: Boolean = true,
    spacing: Float = 0f,
) {
    // Starts hidden, and skipHalfExpanded makes show() go straight to fully expanded with no
    // half-open stop.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    // Recomputed only when variantState changes. Idle or any other non-Success state yields a flow
    // of empty PagingData, so the list shows zero rows.
    val pagingFlow = remember(variantState) {
        derivedStateOf {
            if (variantState is ProductsState.Success) {
                variantState.products
            } else {
                flowOf(PagingData.empty<ProductVariantUiModel>())
            }
        }
    }

    //All expand and hide function controlled with this function Don't call any other function
    LaunchedEffect(key1 = isShowing) {
        // Each change of isShowing restarts this effect, which cancels any show or hide animation
        // still running before the new one starts.
        if (isShowing) sheetState.show() else sheetState.hide()
    }
    // sheetState is remembered, so this collector runs for the lifetime of the sheet. snapshotFlow
    // emits the current isVisible first (false at start) and then every change, including a swipe
    // or scrim tap. The caller must feed false back into isShowing, or a later true would not
    // restart the effect above.
    LaunchedEffect(key1 = sheetState) {
        snapshotFlow { sheetState.isVisible }.collectLatest { onDismiss(it) }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            if (showContent) {
                // The current paging flow is collected here, inside the sheet content, each time
                // that content composes.
                VariantSelector(
                    cartItems = cartItems,
                    allItems = allItems,
                    pagingItems = pagingFlow.value.collectAsLazyPagingItems(),
                    onItemChanged = onItemChanged,
                    onItemEdit = onItemEdit,
                    onAction = onAction,
                    onStringAction = onStringAction,
                    onItemToggle = onItemToggle,
                    spacing = spacing
                )
            } else {
                // The sheet can still open, but with no body.
                EmptyVariantContent()
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = {}
    )
}

/**
 * Single product variant item with pricing
 */
@Composable
fun ProductVariantItem(
    modifier: Modifier = Modifier,
    productName: String = "",
    item: ProductVariantUiModel = ProductVariantUiModel(),
    cartItems: ImmutableCollection<CartUiModel> = persistentListOf(),
    onItemChanged: (ProductVariantUiModel) -> Unit = {},
    onItemEdit: (ProductVariantUiModel, Int, Boolean) -> Unit = { _, _, _ -> },
    onItemToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> }
) {
    val isStepperLoading by remember { mutableStateOf(false) }
    // Read by the price calculation and, lazily through a lambda, by the stepper.
    val cartQuantity = remember(cartItems, item.productId) {
        derivedStateOf {
            // Recomputed only when cartItems or the product changes. A product not in the cart gives 0.
            cartItems.firstOrNull { it.productId == item.productId }?.productQuantity.orZero()
        }
    }
    // A special price replaces the tier-based calculation
    val priceInfo = remember(item, cartQuantity.value) {
        derivedStateOf {
            // Example: productDiscountPrice "12000" gives finalPrice "12000" labelled with
            // productDiscountPercentage. "", blank text or "0" falls through to the tier
            // calculation.
            if (!item.productDiscountPrice.isBlank() && item.productDiscountPrice != "0") {
                PriceInfo(discountLabel = item.productDiscountPercentage, finalPrice = item.productDiscountPrice)
            } else {
                // The tier calculation receives the stock, the tiers with finalPrice turned into
                // text, the current cart quantity, the base price and the smaller of limitQuantity
                // and remainingQty. For example, a limit of 10 with 4 remaining passes 4.
                calculatePriceInfo(
                    item.productStock,
                    item.inventoryDiscountTierLabel.map { tier ->
                        PriceTierInfo(
                            tier.qty,
                            tier.finalPrice.toString(),
                            tier.discountPercentageFmt,
                            tier.label
                        )
                    },
                    cartQuantity.value,
                    item.productPrice,
                    min(item.limitQuantity, item.remainingQty)
                )
            }
        }
    }
    // Only a stock of exactly 0 counts as out of stock here. It sets the greyed text colour.
    val isOutOfStock by remember(item.productStock) { derivedStateOf { item.productStock == 0 } }
    // Seeded from productFavorite when first composed and then flipped locally on each tap, so the
    // icon changes without waiting for the caller.
    val isFavorite = remember { mutableStateOf(item.productFavorite) }
    val textColor = if (isOutOfStock) AppTheme.colors.textDisabled else AppTheme.colors.textPrimary

    Column {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is kept between 30 and 40 dp on each side and fitted inside that box.
            AsyncImage(
                model = item.productUrlImage,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .widthIn(min = 30.dp, max = 40.dp)
                    .heightIn(min = 30.dp, max = 40.dp)
            )
            Spacer(Modifier.width(AppTheme.dimens.spacingSmall))
            // The name column is limited to 70–80 dp, so long names wrap to two lines and then
            // ellipsize.
            Column(
                modifier = Modifier.widthIn(min = 70.dp, max = 80.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = productName,
                    color = textColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body
                )
                // The unavailable label uses the same stock-equals-zero test as isOutOfStock.
                if (item.productStock == 0) {
                    Text(
                        stringResource(R.string.text_stok_unavailable),
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textError
                    )
                }
            }
            Spacer(Modifier.width(AppTheme.dimens.spacingSmall))
            // The price column has a fixed 120 dp width, so prices line up across rows.
            Column(
                modifier = Modifier.width(120.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // The badge and the struck-through base price appear only with a non-empty label.
                // In the special-price branch that label is productDiscountPercentage, so an empty
                // percentage hides both.
                if (priceInfo.value.discountLabel.isNotEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            Modifier
                                .padding(end = AppTheme.dimens.spacingSmall, bottom = AppTheme.dimens.spacingSmall)
                                .background(
                                    AppTheme.colors.discountBackground,
                                    RoundedCornerShape(AppTheme.dimens.cornerSmall)
                                )
                        ) {
                            Text(
                                priceInfo.value.discountLabel,
                                style = AppTheme.typography.caption,
                                modifier = Modifier.padding(
                                    horizontal = AppTheme.dimens.spacingMedium,
                                    vertical = AppTheme.dimens.spacingSmall
                                ),
                                color = AppTheme.colors.discountText
                            )
                        }
                        Spacer(Modifier.width(AppTheme.dimens.spacingSmall))
                        // The struck-through text is always the base productPrice, not a tier
                        // price.
                        Text(
                            text = formatPrice(item.productPrice),
                            color = textColor,
                            textDecoration = TextDecoration.LineThrough,
                            style = AppTheme.typography.caption
                        )
                    }
                }
                // The final price comes from whichever branch produced priceInfo.
                Text(
                    text = formatPrice(priceInfo.value.finalPrice),
                    color = textColor,
                    style = AppTheme.typography.subtitle
                )
                // Shown only when the price info carries a non-empty note.
                if (priceInfo.value.note.isNotEmpty()) {
                    Text(
                        text = priceInfo.value.note,
                        modifier = Modifier.fillMaxWidth(1f),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.label
                    )
                }
            }
            // The weighted spacer takes the remaining width and pushes the action control to the
            // row's end.
            Spacer(
                Modifier
                    .width(AppTheme.dimens.spacingSmall)
                    .weight(1f, true)
            )
            // The action sits on the row's bottom edge rather than centred.
            Box(Modifier.align(Alignment.Bottom)) {
                val favoriteIcon = if (isFavorite.value) {
                    painterResource(R.drawable.ic_favorite_filled)
                } else {
                    painterResource(R.drawable.ic_favorite_outline)
                }
                // An out-of-stock row swaps the stepper for a favorite toggle, and only this
                // branch uses favoriteIcon.
                if (item.productStock == 0) {
                    val favoriteText = stringResource(R.string.text_select_favorite_button)
                    // The callback receives the favorite value from before the tap, and only then
                    // is the local state flipped.
                    AppButton(
                        onClick = {
                            onItemToggle(item.productId, isFavorite.value, item.isTwentyOne)
                            isFavorite.value = !isFavorite.value
                        },
                        type = ButtonType.Tertiary.Small,
                        icon = {
                            Image(
                                painter = favoriteIcon,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(1.dp)
                                    .width(16.dp)
                                    .height(16.dp)
                            )
                        },
                        text = favoriteText
                    )
                } else {
                    // Holds whether a max-quantity banner is pending and the quantity to append to
                    // its text. It is remembered only while the stepper branch is shown.
                    var outOfStockToast by remember { mutableStateOf(false to 0) }
                    // Example: onMaxQuantityReached(5) sets (true, 5), so the banner reads the
                    // out-of-stock text plus " 5". The pair is reset right away so a later
                    // recomposition does not show it again.
                    if (outOfStockToast.first) {
                        MessageOverlay.showBannerMessage(
                            stringResource(R.string.text_out_of_stock_toast) + " " + outOfStockToast.second.toString(),
                            0,
                            PaddingValues(bottom = 32.dp)
                        )
                        outOfStockToast = outOfStockToast.copy(first = false, second = 0)
                    }
                    // The stepper gets its quantity as a lambda over cartQuantity, with
                    // limitQuantity as its maximum and the promo quota and stock passed through.
                    QuantityEditorButtonV2(
                        modifier = Modifier.width(200.dp),
                        productId = item.productId,
                        quantity = { cartQuantity.value },
                        maxQuantity = item.limitQuantity,
                        promoQuota = item.productDiscountDailyQuota,
                        promoStock = item.productDiscountStock,
                        shouldReset = isStepperLoading,
                        onMaxQuantityReached = { quantity -> outOfStockToast = outOfStockToast.copy(first = true, second = quantity) },
                        onUpdateCart = { _, quantity, isDirectChange, flag ->
                            // A direct change replaces the item, otherwise the edit is reported
                            if (isDirectChange) {
                                // Only the direct path sends an item carrying the new quantity.
                                // onItemEdit gets the unchanged item, with the new quantity and
                                // flag as separate arguments.
                                onItemChanged(item.copy(productQuantity = quantity))
                            } else {
                                onItemEdit(item, quantity, flag)
                            }
                        },
                    )
                }
            }
        }
    }
}
