/*
 * Renders an add-to-cart modal bottom sheet for one cart product. It shows either a loading state
 * or a panel with the product's image, name, price, stock hint, quantity stepper and a list of
 * dynamic items. DynamicAtcBottomSheet owns the sheet state and works out the price headline,
 * discount label and next-tier note, first from the product cart and later from a successful
 * AtcState result. It passes these strings into DynamicAtcContent as description, price and note.
 * The showSheet flag drives showing and hiding through effects. Visibility changes, close taps and
 * item taps all go upward as DynamicAtcEvent values through onVisibilityChanged, and stepper
 * changes go up through onQuantityChanged with the inventory id.
 */
package app.cart.atcsheet

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.state.AtcState
import app.cart.model.Cart
import components.PriceText
import app.cart.ui3.QuantityStepper
import image.NetworkImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.category.grid.LoadingContent
import palette.StockTextColor
import util.orZero
import extensions.toIntOrZero
import priceformat.toRupiah
import sheetmodel.DynamicSheetItem
import app.ui.model.DynamicSheetUiModel
import textformat.digitsOnly
import theme.AppTheme

/**
 * Hosts the sheet and turns cart and result data into display strings. A true visible flag shows
 * LoadingContent instead of the product panel. The result is checked again on every recomposition
 * after the first, so a later AtcState.Success replaces the price strings.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DynamicAtcBottomSheet(
    visible: Boolean = false,
    showSheet: Boolean = false,
    sheet: DynamicSheetUiModel = DynamicSheetUiModel(),
    onVisibilityChanged: (DynamicAtcEvent) -> Unit = {},
    onQuantityChanged: (Int, Int) -> Unit = { _, _ -> },
    onDismiss: (Int) -> Unit = {},
    result: AtcState = AtcState.Idle
) {
    // The sheet starts expanded, and skipHalfExpanded means it moves only between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    // The remember call has no key, so productCart keeps the sheet's cart from the first
    // composition even if a new sheet arrives. DynamicAtcContent below reads sheet.productCart
    // directly instead.
    var productCart by remember {
        mutableStateOf(sheet.productCart)
    }
    // The tier lookup in the first-composition branch reads this quantity, and the stepper
    // callback further down writes it.
    var productQuantity by remember { mutableStateOf(productCart.productQuantity) }
    var productTitle by remember { mutableStateOf("") }
    var productPrice by remember { mutableStateOf("") }
    var note by remember { mutableStateOf("") }
    // The flag is cleared during composition itself, so the initial price block runs once per
    // remembered instance and later passes go to the result branch.
    var firstTime by remember { mutableStateOf(true) }
    if (firstTime) {
        firstTime = false
        // A direct discount price wins over the tiered price components
        if (!productCart.discountPrice.isNullOrEmpty() && productCart.discountPrice?.digitsOnly().toIntOrZero() != 0) {
            // The discount text is reduced to its digits, parsed with zero as fallback, and
            // formatted again with toRupiah. Text with no digits parses to 0 and fails the check
            // above, so it never reaches this line.
            productTitle = productCart.discountPrice?.digitsOnly().toIntOrZero().toRupiah()
            productPrice = productCart.discountPercentage ?: ""
            note = productCart.productInventoryDiscountNextTierFmt ?: ""
        } else {
            // The code picks the first tier whose quantity is at least the current quantity, with
            // null treated as 0, and otherwise falls back to the last tier. With tiers at 1, 5 and
            // 10 and a quantity of 3, it picks tier 5. A quantity of 12 matches nothing and gets
            // tier 10.
            val lastComponent = productCart.priceComponents?.lastOrNull()
            val priceComponent = productCart.priceComponents?.firstOrNull {
                (it.quantity ?: 0) >= (productQuantity ?: 0)
            } ?: lastComponent
            if (priceComponent != null) {
                productTitle = priceComponent.discountPriceFmt ?: ""
                note = productCart.productInventoryDiscountNextTierFmt ?: ""
                productPrice = priceComponent.discountPercentageFmt ?: ""
            } else {
                // With no tiers all three strings are blank, so the content treats the percentage
                // as 0 and shows only the original price.
                productTitle = ""
                productPrice = ""
                note = ""
            }
        }
    } else if (result is AtcState.Success) {
        // Only the first price component of the returned data is used. If the data has no
        // components, the strings from earlier passes stay as they were.
        val data = result.data
        val component = data.priceComponents?.firstOrNull()
        if (component != null) {
            productTitle = component.discountPriceFmt ?: ""
            note = data.productInventoryDiscountNextTierFmt ?: ""
            productPrice = component.discountPercentageFmt ?: ""
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // The effect exists only while the sheet is not hidden. When this branch stops being composed,
    // or the composable leaves, onDispose launches hide() on the remembered scope.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(Unit) {
            onDispose {
                coroutineScope.launch {
                    sheetState.hide()
                }
            }
        }
    }
    // The effect is keyed on the stable sheet state, so it collects for as long as the composable
    // lives. It reports each change of isVisible as a SheetVisibilityChanged event.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.isVisible }.collectLatest { isVisible ->
            onVisibilityChanged(DynamicAtcEvent.SheetVisibilityChanged(isVisible))
        }
    }
    if (showSheet) {
        // The effect is keyed on isVisible, so it restarts each time visibility flips while
        // showSheet is true. A swipe-dismiss therefore makes it call show() again.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.show()
        }
        // The layout's own content is empty and the sheet has a transparent background and zero
        // elevation. The close button and the white Surface inside DynamicAtcContent supply all of
        // the visuals.
        ModalBottomSheetLayout(
            sheetContent = {
                if (visible) {
                    LoadingContent()
                } else {
                    DynamicAtcContent(
                        cart = sheet.productCart,
                        items = sheet.items,
                        onClose = { onVisibilityChanged(DynamicAtcEvent.Close) },
                        onItemClick = { quantity, inventoryId, label ->
                            onVisibilityChanged(DynamicAtcEvent.ItemClicked(quantity, inventoryId, label))
                        },
                        onQuantityChanged = { quantity, inventoryId ->
                            productQuantity = quantity
                            onQuantityChanged(quantity, inventoryId)
                        },
                        onDismiss = onDismiss,
                        note = note,
                        description = productTitle,
                        price = productPrice
                    )
                }
            },
            sheetState = sheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent
        ) {}
    } else {
        // When showSheet is false, hide() is requested, and it runs again each time isVisible
        // changes.
        LaunchedEffect(sheetState.isVisible) {
            sheetState.hide()
        }
    }
}

/**
 * Lays out a close button above a rounded white card. The card holds a scrolling product row, a
 * divider and the item list. Clicks and stepper changes go out through the callbacks. The price
 * strings arrive ready-made from the caller, and only the original price is formatted here.
 */
@Composable
fun DynamicAtcContent(
    modifier: Modifier = Modifier,
    cart: Cart = Cart(),
    items: ImmutableList<DynamicSheetItem> = persistentListOf(),
    onClose: () -> Unit = {},
    onItemClick: (Int, Int, String) -> Unit = { _, _, _ -> },
    onQuantityChanged: (Int, Int) -> Unit = { _, _ -> },
    onDismiss: (Int) -> Unit = {},
    note: String = "",
    description: String = "",
    price: String = ""
) {
    val scrollState = rememberScrollState()
    // The local quantity starts from cart.productQuantity, or 1 when that is null. The add button
    // raises it and stepper updates replace it. Only item clicks read it, while the stepper itself
    // shows cart.cartQuantity.
    var qty by remember {
        mutableStateOf(cart.productQuantity ?: 1)
    }
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The close button sits in its own right-aligned row above the card and only triggers
            // onClose.
            FloatingActionButton(
                onClick = { onClose() },
                modifier = Modifier
                    .padding(top = 24.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            elevation = 6.dp
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp)
            ) {
                // This inner column scrolls while the outer column takes the remaining height
                // through weight.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                ) {
                    Spacer(modifier = Modifier.height(40.dp))
                    Row {
                        NetworkImage(cart.productImage, null, Modifier.size(40.dp, 40.dp))
                        Spacer(modifier = Modifier.width(8.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = cart.productName ?: "",
                                modifier = Modifier.widthIn(150.dp, 230.dp),
                                style = AppTheme.typography.body
                            )
                            if (note.isNotEmpty()) {
                                Text(
                                    text = note,
                                    modifier = Modifier.padding(top = 4.dp),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Normal)
                                )
                            }
                            Row {
                                Box(modifier = Modifier.width(90.dp)) {
                                    // The stepper is capped at cart.maxQuantity, with null
                                    // becoming 0. Its onQuantityChange is wired straight to
                                    // onDismiss. Updates set qty before they are forwarded upward.
                                    QuantityStepper(
                                        quantity = cart.cartQuantity.orZero(),
                                        onAddClick = { qty++ },
                                        maxQuantity = cart.maxQuantity.orZero(),
                                        onQuantityChange = onDismiss,
                                        onQuantityUpdated = { quantity, inventoryId, _, _ ->
                                            qty = quantity
                                            onQuantityChanged(quantity, inventoryId)
                                        }
                                    )
                                }
                                // Low stock shows the remaining count, empty stock shows "Habis"
                                if (cart.stock in 1..5) {
                                    // The stock branches cover only values 1 to 5 and exactly 0.
                                    // Null, negative or larger stock shows no text.
                                    Text(
                                        text = "Stok ${cart.stock}",
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(start = 4.dp, top = 4.dp),
                                        color = StockTextColor,
                                        style = AppTheme.typography.small
                                    )
                                } else if (cart.stock == 0) {
                                    Text(
                                        text = "Habis",
                                        modifier = Modifier
                                            .align(Alignment.CenterVertically)
                                            .padding(start = 4.dp, top = 4.dp),
                                        color = StockTextColor,
                                        style = AppTheme.typography.small
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        Column(horizontalAlignment = Alignment.End) {
                            // The discount badge and struck-through price only show for a positive percentage
                            if (price.replace("%", "").toIntOrZero() > 0) {
                                Row {
                                    Box(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(AppTheme.colors.badgeBackground)
                                    ) {
                                        Text(
                                            text = price,
                                            modifier = Modifier.padding(horizontal = 2.dp),
                                            color = AppTheme.colors.badgeText,
                                            style = AppTheme.typography.captionBold
                                        )
                                    }
                                    // The original price is reduced to digits, parsed with 0 as
                                    // fallback and formatted with toRupiah before it is struck
                                    // through.
                                    PriceText(
                                        text = cart.originalPrice?.digitsOnly().toIntOrZero().toRupiah(),
                                        style = TextStyle(textDecoration = TextDecoration.LineThrough)
                                            .merge(AppTheme.typography.caption),
                                        modifier = Modifier.padding(start = 2.dp),
                                        color = AppTheme.colors.strikethroughText
                                    )
                                }
                                // The description carries the discounted price text worked out by
                                // the caller.
                                Text(
                                    text = description,
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold)
                                )
                            } else {
                                // Without a discount, the original price, parsed and formatted the
                                // same way, is the only price shown.
                                Text(
                                    text = cart.originalPrice?.digitsOnly().toIntOrZero().toRupiah(),
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.title.copy(fontWeight = FontWeight.Bold)
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(AppTheme.colors.divider)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each item click sends the current local qty, the product id (or 0 when null)
                    // and the clicked label.
                    DynamicAtcItemList(items) { label: String ->
                        onItemClick(qty, cart.productId.orZero(), label)
                    }
                    // This spacer adds 320dp of empty scrollable space below the item list.
                    Spacer(modifier = Modifier.height(320.dp))
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
