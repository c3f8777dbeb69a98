/*
 * Draws the search results screen in Compose. SearchProductGrid renders a single LazyColumn: a
 * suggestion header, the delivery-mode header, then for each entry of
 * params.productsWithSearchMode a title, a see-all link and rows of three cards drawn by
 * SearchProductRow, with a loading indicator last. Sections other than the related one and
 * blank-named ones start at one row and all share the remembered visibleRows counter, which a
 * show-more button raises. Each card reads its quantity from the instant or super cart list and
 * sends quantity changes to the add, variant or plain update callback. The NoOp objects are the
 * defaults for every callback.
 */
package app.cart.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.AppButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import alerts.ProductCard
import app.search.SearchModeData
import app.settings.AppSettings
import util.ValueUtils
import button.ButtonStyle
import app.cart.model2.CartUiModel
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.feature.search.view.presentation.ProductListState
import palette.Palette
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.discount3.ProductUiModel
import app.search.ProductData
import theme.ThemeAccess

/**
 * Picks the icon, title and product-count subtitle from isSuper alone. The texts are fixed
 * literals, not string resources, and the row fills the width of whatever modifier the caller
 * passes; SearchModeSection supplies padding and the click.
 */
@Composable
fun DeliveryTypeHeader(
    modifier: Modifier = Modifier,
    isSuper: Boolean = false
) {
    val icon = if (isSuper) {
        painterResource(R.drawable.ic_super_3_0)
    } else {
        painterResource(R.drawable.ic_instant_3_0)
    }
    val title = if (isSuper) "Shop Super (Same Day)" else "Shop Instant (15 Menit)"
    val subtitle = if (isSuper) "15rb produk" else "3rb produk"

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = icon,
            contentDescription = "",
        )

        // Title
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 2.dp),
            color = ThemeAccess.colors.primary,
            style = ThemeAccess.typography.semiboldLabel,
        )

        // Dot between title and subtitle
        Spacer(
            modifier = Modifier
                .size(2.dp)
                .clip(CircleShape)
                .background(ThemeAccess.colors.separator),
        )

        // Subtitle
        Text(
            text = subtitle,
            modifier = Modifier.padding(start = 2.dp),
            color = ThemeAccess.colors.primary,
            style = ThemeAccess.typography.semiboldLabel,
        )
    }
}

/**
 * Labels the button from enabled (show-all text when true, show-more text when false) and passes
 * that same enabled value back through onToggle on click, leaving a 16 dp gap below. The grid
 * keeps the default enabled = false, so it always shows the show-more text there, and its toggle
 * ignores the flag.
 */
@Composable
fun ShowMoreButton(
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit = NoOpBooleanCallback,
    enabled: Boolean = false,
) {
    Column(modifier = modifier) {
        val text = if (enabled) {
            stringResource(R.string.text_show_all)
        } else {
            stringResource(R.string.text_show_more)
        }

        AppButton(
            onClick = {
                onToggle(enabled)
            },
            style = ButtonStyle.Text.Medium,
            icon = {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                )
            },
            text = text,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Centred not-found message with an optional problem icon and a suggestion button that calls
 * onSuggest. The default modifier carries 16 dp vertical padding, so a caller that passes its own
 * modifier loses that padding unless it adds it back.
 */
@Composable
fun EmptyProductState(
    modifier: Modifier = Modifier.padding(vertical = 16.dp),
    showIcon: Boolean = false,
    onSuggest: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showIcon) {
            Image(
                painter = painterResource(R.drawable.ic_problem),
                contentDescription = "",
            )

            Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
        }

        Text(
            text = stringResource(R.string.title_product_not_found),
            color = colorResource(R.color.grey_8),
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.extraBoldTitle,
        )

        Spacer(modifier = Modifier.height(ThemeAccess.dimens.spacing))

        Text(
            text = stringResource(R.string.text_product_not_found),
            modifier = Modifier.width(312.dp),
            color = colorResource(R.color.grey_4),
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.regularSubhead,
        )

        Spacer(modifier = Modifier.height(ThemeAccess.dimens.sectionSpacing))

        AppButton(
            onClick = { onSuggest() },
            style = ButtonStyle.Primary.Medium,
            modifier = Modifier.width(160.dp).testTag("btnBeriSaran"),
            text = stringResource(R.string.text_give_suggestion),
        )
    }
}

/**
 * Callbacks travel unchanged into SearchProductRow. products is the cart consulted for ordinary
 * products and productsForVariant the one for super or hub products. A null params, or a null
 * section map, leaves only the two header items and the optional loading item. A null listState
 * makes the list fall back to its own remembered state, which the scroll effect below cannot see.
 */
@Composable
fun SearchProductGrid(
    modifier: Modifier = Modifier,
    params: ProductData? = ProductData(),
    presentation: ProductListState = ProductListState.IdleState,
    listState: LazyListState? = rememberLazyListState(),
    searchKeyword: String = "",
    products: ImmutableList<CartUiModel> = persistentListOf(),
    productsForVariant: ImmutableList<CartUiModel> = persistentListOf(),
    onCartUpdate: (
        ChangeCartParam,
        ProductWeightDataModel,
        ProductUiModel,
        Boolean,
        Boolean,
        String,
        ImmutableList<CartUiModel>,
    ) -> Unit = NoOpProductSevenArgCallback,
    onVariantCartUpdate: (
        ChangeCartParam,
        ProductWeightDataModel,
        ProductUiModel,
        Boolean,
        Boolean,
        Boolean,
        String,
        ImmutableList<CartUiModel>,
    ) -> Unit = NoOpProductEightArgCallback,
    onAddToCart: (
        ChangeCartParam,
        ProductWeightDataModel,
        ProductUiModel,
        ImmutableList<CartUiModel>,
        String,
    ) -> Unit = NoOpProductFiveArgCallback,
    onRemoveFromCart: (
        ChangeCartParam,
        ProductWeightDataModel,
        ProductUiModel,
        Boolean,
        ImmutableList<CartUiModel>,
        String,
    ) -> Unit = NoOpProductSixArgCallback,
    onProductClick: (Int, ProductUiModel, Boolean, Boolean, String) -> Unit = NoOpIntFiveArgCallback,
    onProductImpression: (Int, Boolean, Boolean) -> Unit = NoOpIntBooleanBooleanCallback,
    isSuperMode: Boolean = false,
    onRetry: () -> Unit = NoOpActionCallback,
    onScrolled: () -> Unit = NoOpActionCallbackAlt,
    showSearchMode: Boolean = true,
    onProductSelected: (ProductUiModel) -> Unit = NoOpProductCallback,
    onNoteChanged: (ProductUiModel, String) -> Unit = NoOpProductStringCallback,
    onNoteSubmitted: (ProductUiModel, String) -> Unit = NoOpProductStringCallbackAlt,
    onSearchModeClick: () -> Unit = NoOpActionCallbackSecond,
    onSuggestionClick: () -> Unit = NoOpActionCallbackThird,
    isLoadingMore: Boolean = false,
    suggestionText: String = "",
    totalProduct: Int = 0,
    onSeeAllClick: () -> Unit = NoOpActionCallbackFourth,
) {
    // One row limit shared by every limited section of this grid. It is remembered without keys,
    // so it survives recomposition and new params. It starts at 1 and jumps to a section's row
    // count when that section's show-more button is tapped.
    val visibleRows = remember { mutableStateOf(1) }
    val focusManager = LocalFocusManager.current
    // Runs once each time the list moves from its first item to a later one. With a null
    // listState the index reads as 0 and this never fires.
    val scrolledPastFirst = (listState?.firstVisibleItemIndex ?: 0) > 0
    LaunchedEffect(scrolledPastFirst) {
        if (scrolledPastFirst) {
            onScrolled()
            // Focus is released without forcing it, so focus that refuses to be released stays
            // where it is.
            focusManager.clearFocus(false)
        }
    }
    // Column indices 0 and 2 are the outer columns of a three-card row. SearchProductRow passes
    // "column in edgeColumns && isRelated" to onProductClick, so that flag is true only for outer
    // cards of the related section.
    val edgeColumns = listOf(0, 2)

    LazyColumn(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxSize()
            .background(Palette.surface)
            .testTag("searchProductGrid"),
        state = listState ?: rememberLazyListState(),
    ) {
        // The suggestion header and search-mode items are always emitted first, even when there
        // are no sections.
        // Called, not handed over: the Compose compiler gives a class of a composable function type no Function3 bridge.
        item { SearchHeaderContent(totalProduct, suggestionText, searchKeyword, onSuggestionClick)(this) }
        item {
            SearchModeSection(showSearchMode, isSuperMode, onSearchModeClick)
        }
        // Sections are laid out in the map's iteration order.
        val sections = params?.productsWithSearchMode
        if (sections != null) {
            for (entry in sections.entries) {
                // The related section is matched by its exact mode name. It gets an uncounted
                // title, no row limit and no show-more button.
                val isRelated = entry.key.modeName == "Produk Terkait"
                // Gives the raw mode name, not the formatted title. For example, callbacks receive
                // "fresh fruit" while the screen shows "Fresh Fruit (100)".
                val sectionTitleProvider = { entry.key.modeName }
                // A name of only spaces passes isNotEmpty but is blank. It therefore gets a title
                // here, yet below it shows all its rows and no button.
                if (entry.key.modeName.isNotEmpty() && entry.value.isNotEmpty()) {
                    val sectionTitle = if (entry.key.modeName == "Produk Terkait") {
                        "Produk Terkait"
                    } else {
                        // Capitalize the first letter of each word
                        val words = entry.key.modeName.split(" ").map { word ->
                            word.replaceFirstChar { it.titlecase() }
                        }
                        // totalProduct is one count for the whole grid, so every titled section
                        // shows the same number. Trace for "fresh fruit": with 0 the title is
                        // "Fresh Fruit", with 42 it is "Fresh Fruit (42)", and with 250 it is
                        // "Fresh Fruit (100)".
                        if (totalProduct == 0) {
                            words.joinToString(" ")
                        } else {
                            // The count shown in the title is capped at 100
                            val shownCount = if (totalProduct <= 100) totalProduct else 100
                            words.joinToString(" ") + " (" + shownCount + ")"
                        }
                    }
                    item {
                        SectionTitle(sectionTitle)
                    }
                }
                // Emitted for every entry, empty ones included; it draws nothing unless the
                // section's page came back full.
                item {
                    SeeAllSection(entry, onSeeAllClick)
                }
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Products are laid out three per row
                val rows = entry.value.chunked(3)
                // An empty section gets no rows, and the check further down gives it no show-more
                // button either.
                if (entry.value.isNotEmpty()) {
                    // Limited sections take up to visibleRows rows. Keys join the title and the row
                    // index, so two sections with the same title would produce duplicate keys,
                    // which LazyColumn rejects.
                    items(
                        count = if (entry.key.modeName != "Produk Terkait" && !entry.key.modeName.isBlank()) {
                            minOf(visibleRows.value, rows.size)
                        } else {
                            rows.size
                        },
                        key = { index -> "${entry.key.modeName}_$index" },
                    ) { index ->
                        SearchProductRow(
                            rows,
                            index,
                            presentation,
                            listState,
                            products,
                            productsForVariant,
                            isSuperMode,
                            onRetry,
                            onProductClick,
                            onProductImpression,
                            onProductSelected,
                            3,
                            edgeColumns,
                            onVariantCartUpdate,
                            isRelated,
                            sectionTitleProvider,
                            entry,
                            onCartUpdate,
                            onNoteChanged,
                            onNoteSubmitted,
                            onAddToCart,
                            onRemoveFromCart,
                        )
                    }
                }
                // The button shows while the shared counter differs from this section's row count.
                // With 7 products and a counter of 1 it appears; after tapping, the counter is 3
                // and it hides. A one-row section with a counter of 1 shows no button.
                if (entry.key.modeName != "Produk Terkait" &&
                    !entry.key.modeName.isBlank() &&
                    visibleRows.value != rows.size &&
                    entry.value.isNotEmpty()
                ) {
                    item {
                        ShowMoreButton(
                            onToggle = { visibleRows.value = rows.size },
                        )
                    }
                }
            }
        }
        // Keyed "loading" and placed after all sections, so the spinner sits at the bottom of the
        // list.
        if (isLoadingMore) {
            item(key = "loading") {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/** A section's title row above its products. */
@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = ThemeAccess.colors.primary,
        style = ThemeAccess.typography.semiboldLabel,
    )
}

/** The delivery-mode header of the results; tapping it switches the mode. Hidden when [show] is false. */
@Composable
private fun SearchModeSection(show: Boolean, isSuper: Boolean, onClick: () -> Unit) {
    // Padding comes before clickable, so the 16 dp side margins are not part of the tap area.
    if (show) {
        DeliveryTypeHeader(Modifier.padding(horizontal = 16.dp).clickable(onClick = onClick), isSuper)
    }
}

/** "See all" under a section whose page came back full, so more of it may be loaded. */
@Composable
private fun SeeAllSection(entry: Map.Entry<SearchModeData, List<ProductUiModel>>, onSeeAllClick: () -> Unit) {
    // Trace: with pageSize 20, a section of 20 products shows the link and one of 19 does not. A
    // pageSize of 0 or less never shows it.
    if (entry.key.pageSize > 0 && entry.value.size >= entry.key.pageSize) {
        Text(
            text = stringResource(R.string.text_show_all),
            modifier = Modifier.padding(horizontal = 16.dp).clickable(onClick = onSeeAllClick),
            color = ThemeAccess.colors.primary,
            style = ThemeAccess.typography.semiboldLabel,
        )
    }
}

/**
 * One row of up to [columns] product cards: row [index] of [rows]. A product's cart quantity is read
 * from the super cart ([productsForVariant]) for hub products and from the instant cart otherwise.
 * Quantity changes of variant products go to [onVariantCartUpdate], of others to [onCartUpdate]; a
 * card's favourite button goes to [onProductImpression] (id, new favourite flag, 21+ flag).
 */
@Composable
private fun SearchProductRow(
    rows: List<List<ProductUiModel>>,
    index: Int,
    presentation: ProductListState,
    listState: LazyListState?,
    products: ImmutableList<CartUiModel>,
    productsForVariant: ImmutableList<CartUiModel>,
    isSuperMode: Boolean,
    onRetry: () -> Unit,
    onProductClick: (Int, ProductUiModel, Boolean, Boolean, String) -> Unit,
    onProductImpression: (Int, Boolean, Boolean) -> Unit,
    onProductSelected: (ProductUiModel) -> Unit,
    columns: Int,
    edgeColumns: List<Int>,
    onVariantCartUpdate: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, Boolean, String, ImmutableList<CartUiModel>) -> Unit,
    isRelated: Boolean,
    sectionTitleProvider: () -> String,
    entry: Map.Entry<SearchModeData, List<ProductUiModel>>,
    onCartUpdate: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, Boolean, String, ImmutableList<CartUiModel>) -> Unit,
    onNoteChanged: (ProductUiModel, String) -> Unit,
    onNoteSubmitted: (ProductUiModel, String) -> Unit,
    onAddToCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, ImmutableList<CartUiModel>, String) -> Unit,
    onRemoveFromCart: (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean, ImmutableList<CartUiModel>, String) -> Unit,
) {
    // Every slot gets weight 1. A missing product leaves a weighted Spacer, so a last row with one
    // product still draws a single card at one third of the width.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // index is always below rows.size, because the grid's item count is never more than
        // rows.size.
        val row = rows[index]
        for (column in 0 until columns) {
            val product = row.getOrNull(column)
            if (product == null) {
                Spacer(Modifier.weight(1f))
                continue
            }
            // This choice sets both the cart list the quantity is read from and the isSuper flag
            // sent in ChangeCartParam.
            val isSuper = isSuperMode || AppSettings.hubModels.contains(product.locationType)
            val cart = if (isSuper) productsForVariant else products
            // Takes the quantity of the first cart entry with the same productId, or 0 when there
            // is none. This value feeds both quantity fields of the card and the add-versus-update
            // choice below.
            val inCart = cart.firstOrNull { it.productId == product.productId }?.productQuantity ?: 0
            // The raw mode name of the section, passed to every click and cart callback.
            val title = sectionTitleProvider()
            // A discount price of "" or "0" counts as no discount: price is productPrice, and
            // originalPrice and the discount percentage are empty. A price such as "15000" becomes
            // the shown price, with productPrice as the original price.
            val hasDiscount = product.productDiscountPrice.isNotBlank() && product.productDiscountPrice != "0"
            ProductCard(
                modifier = Modifier.weight(1f).clickable { onProductClick(index * columns + column, product, isRelated, column in edgeColumns && isRelated, title) },
                position = index * columns + column,
                productId = product.productId,
                title = product.productName,
                imageUrl = product.productUrlImage,
                discount = if (hasDiscount) product.productDiscountPercentage else "",
                quantity = inCart,
                quantityLimit = ValueUtils.toIntOrZero(product.limitQuantity),
                remainingQuota = product.productDiscountDailyQuota,
                originalPrice = if (hasDiscount) product.productPrice else "",
                price = if (hasDiscount) product.productDiscountPrice else product.productPrice,
                cartQuantity = inCart,
                stock = product.productStock,
                description = product.productGrammationLabel,
                coin = product.astroCoin,
                isFavorite = product.productFavorite,
                isFeatured = product.isTwentyOne,
                limitQuantity = ValueUtils.toIntOrZero(product.limitQuantity),
                locationIconUrl = product.locationTypeIconUrl,
                locationText = product.locationTypeLabelText,
                locationTextColor = product.locationTypeLabelHexCode,
                productType = product.locationType,
                onQuantityChange = { newQuantity, _, isAdded, _, _, _ ->
                    val param = ChangeCartParam(productId = product.productId, productQuantity = newQuantity, isSuper = isSuper)
                    val weight = ProductWeightDataModel(product.productId, newQuantity, product.productVolume, product.productWeight.toDoubleOrNull())
                    when {
                        // The first-add check comes before the variant check. Trace: with inCart 0
                        // and new quantity 1, even a variant product goes to onAddToCart. From 2
                        // to 3, a variant product goes to onVariantCartUpdate and any other
                        // product to onCartUpdate. inCart is the value read at composition.
                        inCart == 0 && newQuantity > 0 -> onAddToCart(param, weight, product, cart, title)
                        product.isProductVariant -> onVariantCartUpdate(param, weight, product, isSuper, isAdded, isRelated, title, cart)
                        else -> onCartUpdate(param, weight, product, isSuper, isAdded, title, cart)
                    }
                },
                onFavoriteClick = onProductImpression,
                onSelectClick = { onProductClick(index * columns + column, product, isRelated, false, title) },
                onImpression = { onProductSelected(product) },
            )
        }
    }
}
