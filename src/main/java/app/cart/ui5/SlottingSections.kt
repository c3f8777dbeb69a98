/*
 * Builds a vertically stacked set of shop sections in Compose: a promo widget, a horizontal
 * product row, a three-column category grid, a PWP list, a flash sale section, product channels
 * and banner channels. renderSlottingSection chooses between two layouts. One follows a list of
 * slotting entries. The other is a fixed order that takes its channels from the caller. Data comes
 * in as immutable lists and state objects, and user actions and visibility changes go back out
 * through callbacks. Many callbacks are wrapped to add a leading Boolean or to replace an argument
 * before they are forwarded. In the slotting layout, dynamic channel slots fetch their own data
 * through a ProductViewModel obtained from the home view model.
 */
package app.cart.ui5

import app.state.ChannelState
import app.state.HomePwpState
import app.state.ProductDataState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.SlottingType
import app.home.viewmodel.ProductViewModel
import app.home.viewmodel.HomeViewModel2
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.DynamicChannelForBannerDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForProductDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel
import com.fendavel.shop.data.product.model.HomeSlottingDataModel
import typography.TextColors
import app.home.ui.ProductUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import app.customer.address.BannerUiModel
import app.customer.address.CartDataUiModel
import app.customer.address.CategoryDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel
import app.customer.address.FlashSaleUiModel
import app.customer.address.ProductDataUiModel
import app.customer.address.PromoWidgetUiModel
import app.campaign.mapper.BannerMapper
import common.toChannelUiModel
import org.koin.androidx.compose.koinViewModel
import theme.AppColors
import theme.AppTheme
import app.activitysheet.PwpContent
import t1.toChannelKey
import app.overlay.onVisibilityChanged
import app.cart.weight.ProductWeightList
import app.cart.list.FlashSaleSection

/**
 * Draws an optional title and a horizontally scrolling row of category cards, and reports clicks
 * and each card's visibility through the two callbacks. The title is shown only when products is
 * non-empty, and that check runs before hidden items are filtered out. A list whose items are all
 * hidden therefore still shows the title above an empty row. A blank title falls back to the
 * catalogue_default_title string resource.
 */
@Composable
fun renderProductRow(
    modifier: Modifier = Modifier,
    title: String = "",
    lazyListState: LazyListState = rememberLazyListState(),
    products: ImmutableList<CategoryDataUiModel> = persistentListOf(),
    onProductClick: (CategoryDataUiModel) -> Unit = {},
    onProductCheckedChange: (CategoryDataUiModel, Boolean) -> Unit = { _, _ -> }
) {
    if (products.isNotEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp)) {
            Text(
                text = if (title.isBlank()) stringResource(R.string.catalogue_default_title) else title,
                color = TextColors.primary,
                style = AppTheme.typography.titleMedium
            )
        }
    }
    // Handed to onVisibilityChanged for every card in the row.
    val context = LocalContext.current
    // Hidden products are left out of the row
    val activeProducts by remember(products) {
        // remember is keyed on products, so the filter runs again only when a different list is
        // passed in, not on every recomposition.
        derivedStateOf { products.filter { product -> product != null && !product.isHidden } }
    }

    // The row uses the caller's lazyListState, so its scroll position lives outside this function.
    // The 16dp side padding is content padding, which lets cards scroll into the padded area.
    LazyRow(
        modifier = modifier.wrapContentHeight(),
        state = lazyListState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // categoryId is the item key, so it must be unique among the visible products, because
        // LazyRow rejects duplicate keys. Stable keys also keep each card's state with the same
        // product when the list changes. The visibility modifier calls
        // onProductCheckedChange(product, isVisible) as the card enters or leaves view. A null
        // item passed back from a card click is dropped instead of reaching onProductClick.
        items(activeProducts, key = { product -> product.categoryId }) { product ->
            CategoryCard(
                Modifier.onVisibilityChanged(context) { isVisible -> onProductCheckedChange(product, isVisible) },
                product,
                { item -> item?.let(onProductClick) }
            )
        }
    }
}

/**
 * Draws a titled grid of category cards, three per row, with one Compose Row for each inner list
 * of items. Unlike renderProductRow, the header is drawn even when items is empty, and a blank
 * title falls back to category_default_title. Each row reports its visibility through
 * onItemLongClick along with all of that row's items, and taps on a card go to onItemClick.
 */
@Composable
fun renderCategoryGrid(
    modifier: Modifier = Modifier,
    title: String = "",
    items: ImmutableList<List<CategoryDataUiModel>> = persistentListOf(),
    onItemClick: (CategoryDataUiModel) -> Unit = {},
    onItemLongClick: (List<CategoryDataUiModel>, Boolean) -> Unit = { _, _ -> }
) {
    // Passed to onVisibilityChanged for each row.
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Keyed on screenWidthDp, so the width is read again after a configuration change such as
    // rotation.
    val screenWidth by remember(configuration.screenWidthDp) {
        derivedStateOf { configuration.screenWidthDp.dp }
    }
    Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp)) {
        Text(
            text = if (title.isBlank()) stringResource(R.string.category_default_title) else title,
            color = TextColors.primary,
            style = AppTheme.typography.titleMedium
        )
    }
    // Three items per row; 60dp goes to the side padding and the spacing between items
    val itemWidth by remember(screenWidth) {
        // The 60dp is the two 16dp side paddings plus the two 14dp gaps, so three items exactly
        // fill the row. For example, on a 360dp-wide screen each item is (360 - 60) / 3 = 100dp.
        derivedStateOf { (screenWidth - 60.dp) / 3 }
    }
    // Each item gets its 1-based position in the whole grid
    val positionedRows by remember(items) {
        // The numbering assumes every earlier row holds three items. For example, the third item
        // of the second row gets 1 * 3 + 2 + 1 = 6. A shorter row leaves a gap in the numbers,
        // because the next row still starts at rowIndex * 3 + 1. The list is rebuilt only when a
        // new items list is passed in.
        derivedStateOf {
            items.mapIndexed { rowIndex, row ->
                row.mapIndexed { index, item ->
                    CategoryDataUiModel.withPositionOnScreen(item, rowIndex * 3 + index + 1)
                }
            }
        }
    }

    // Only the first three entries of each row are drawn. Any further entries are not shown, but
    // they are still included in the list handed to onItemLongClick.
    positionedRows.forEachIndexed { rowIndex, row ->
        Row(
            modifier = modifier
                .onVisibilityChanged(context) { isVisible -> onItemLongClick(row, isVisible) }
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Each of the three slots shows either a centred card or an empty box of the same
            // width. A short last row therefore keeps its cards left-aligned in the columns above
            // it; for example, a row of two draws two cards and one blank box.
            val firstItem = remember(row) { derivedStateOf { row.getOrNull(0) } }
            if (firstItem.value != null) {
                Box(modifier = Modifier.width(itemWidth), contentAlignment = Alignment.Center) {
                    // A click that passes back a null item is ignored; only non-null items reach
                    // onItemClick.
                    CategoryCard(Modifier, firstItem.value, { item -> item?.let(onItemClick) })
                }
            } else {
                Box(modifier = Modifier.width(itemWidth))
            }
            // The second column follows the same card-or-blank rule as the first.
            val secondItem = remember(row) { derivedStateOf { row.getOrNull(1) } }
            if (secondItem.value != null) {
                Box(modifier = Modifier.width(itemWidth), contentAlignment = Alignment.Center) {
                    CategoryCard(Modifier, secondItem.value, { item -> item?.let(onItemClick) })
                }
            } else {
                Box(modifier = Modifier.width(itemWidth))
            }
            // The third column follows the same rule; a row of one item leaves both this column
            // and the second one blank.
            val thirdItem = remember(row) { derivedStateOf { row.getOrNull(2) } }
            if (thirdItem.value != null) {
                Box(modifier = Modifier.width(itemWidth), contentAlignment = Alignment.Center) {
                    CategoryCard(Modifier, thirdItem.value, { item -> item?.let(onItemClick) })
                }
            } else {
                Box(modifier = Modifier.width(itemWidth))
            }
        }
        // The spacer goes only between rows, never after the last one. Its 7dp vertical padding
        // adds up to a 14dp gap, which matches the 14dp horizontal spacing. items.size equals
        // positionedRows.size, because positionedRows is mapped from items.
        if (rowIndex + 1 < items.size) {
            Spacer(modifier = Modifier.padding(vertical = 7.dp))
        }
    }
}

/**
 * Fixed layout, shown when there is no slotting configuration. The sections always come in this
 * order: promo widget, product row, PWP list, flash sale, category grid, one ProductChannelSection
 * per entry in channels, and a 40dp bottom spacer. No view model is used; all data, including the
 * channels, comes from the parameters. The flash sale and the channels share onUpdateCart,
 * onProductEvent and onChannelEvent, and wrapper lambdas separate the two by the first Boolean
 * argument.
 */
@Composable
fun renderProductWeightSection(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    products: ImmutableList<CategoryDataUiModel> = persistentListOf(),
    categoryRows: ImmutableList<List<CategoryDataUiModel>> = persistentListOf(),
    channels: ImmutableList<ChannelUiModel> = persistentListOf(),
    cartItems: ImmutableList<CartDataUiModel> = persistentListOf(),
    promoWidget: PromoWidgetUiModel = PromoWidgetUiModel(),
    isLoggedIn: Boolean = false,
    onLoginRequired: () -> Unit = {},
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onUpdateCart: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _, _ -> },
    onProductEvent: (Boolean, Int, String) -> Unit = { _, _, _ -> },
    onChannelEvent: (Boolean, Int, Boolean) -> Unit = { _, _, _ -> },
    onProductImpression: (Int, String) -> Unit = { _, _ -> },
    onProductClick: (CategoryDataUiModel) -> Unit = {},
    onCategoryClick: (CategoryDataUiModel) -> Unit = {},
    onProductCheckedChange: (CategoryDataUiModel, Boolean) -> Unit = { _, _ -> },
    onCategoryRowVisibilityChange: (List<CategoryDataUiModel>, Boolean) -> Unit = { _, _ -> },
    onChannelProductsShown: (List<ProductDataUiModel>, String) -> Unit = { _, _ -> },
    onChannelProductShown: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onChannelProductClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onPromoWidgetClick: (String, Int, String) -> Unit = { _, _, _ -> },
    onPwpSeeAllClick: () -> Unit = {},
    pwpState: HomePwpState = HomePwpState.Empty,
    onAddPwpToCart: (ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _ -> },
    onPwpItemClick: (Int, PwpContent) -> Unit = { _, _ -> },
    onPwpItemShown: (Int, PwpContent) -> Unit = { _, _ -> },
    onPwpItemRemove: (Int, PwpContent) -> Unit = { _, _ -> },
    flashSaleState: ProductDataState = ProductDataState.Loading,
    onFlashSaleTabSelect: (Int) -> Unit = {},
    onFlashSaleSeeAllClick: () -> Unit = {},
    onFlashSaleProductClick: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onFlashSaleProductShown: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onFlashSaleReminderClick: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onPromoWidgetShown: (Int, String) -> Unit = { _, _ -> }
) {
    Surface(modifier = modifier.background(AppTheme.colors.background)) {
        Column {
            // The promo widget is shown only when both its title and its description are
            // non-empty; either one empty hides it.
            if (promoWidget.title.isNotEmpty() && promoWidget.description.isNotEmpty()) {
                Box(
                    modifier = Modifier.padding(
                        start = AppTheme.spacing.medium,
                        top = AppTheme.spacing.medium,
                        end = AppTheme.spacing.medium
                    )
                ) {
                    // onPromoWidgetShown is passed as the widget's onLinkClick, and
                    // onPromoWidgetClick as its onClick.
                    PromoWidget(
                        promoWidget = promoWidget,
                        onClick = onPromoWidgetClick,
                        onLinkClick = onPromoWidgetShown
                    )
                }
            }
            // No title is passed here, so the row shows the catalogue_default_title string
            // whenever it has products.
            renderProductRow(
                lazyListState = lazyListState,
                products = products,
                onProductClick = onProductClick,
                onProductCheckedChange = onProductCheckedChange
            )
            // The PWP callbacks are forwarded under the list's own parameter names: onPwpItemClick
            // becomes onItemChanged and onPwpItemShown becomes onItemSelect.
            ProductWeightList(
                state = pwpState,
                onSeeAll = onPwpSeeAllClick,
                onAddToCart = onAddPwpToCart,
                onItemChanged = onPwpItemClick,
                onItemSelect = onPwpItemShown,
                onRemove = onPwpItemRemove
            )
            // Flash sale cart updates are forwarded with true as the first argument, while the
            // channel sections below pass false, so the caller can tell the two sources apart.
            // Keying remember on onUpdateCart keeps the same lambda instance across recompositions
            // for as long as the callback is unchanged.
            val onFlashSaleUpdateCart = remember(onUpdateCart) {
                { param: ChangeCartParam, weight: ProductWeightDataModel -> onUpdateCart(true, param, weight) }
            }
            // Forwards all three arguments unchanged; the first one comes from the product that
            // onNoteChange receives.
            val onFlashSaleProductEvent = remember(onProductEvent) {
                { isAdded: Boolean, position: Int, productId: String -> onProductEvent(isAdded, position, productId) }
            }
            // isLoggedIn is passed as isEnabled, and onRetry calls onLoginRequired.
            // onTimerFinished calls onFlashSaleSeeAllClick. onWeightChange, onProductImpression
            // and onQuantityChange go to the flash sale product click, shown and reminder
            // callbacks. onNoteChange turns the product's isTwentyOne flag into the first
            // argument, followed by the position and the grammation string.
            FlashSaleSection(
                state = flashSaleState,
                products = cartItems,
                isEnabled = isLoggedIn,
                onRetry = onLoginRequired,
                onIndexSelected = onFlashSaleTabSelect,
                onChangeCart = onChangeCart,
                onParamChange = onFlashSaleUpdateCart,
                onNoteChange = { position, grammation, product -> onFlashSaleProductEvent(product.isTwentyOne, position, grammation) },
                onTimerFinished = onFlashSaleSeeAllClick,
                onWeightChange = onFlashSaleProductClick,
                onProductImpression = onFlashSaleProductShown,
                onQuantityChange = onFlashSaleReminderClick
            )
            // No title is passed here, so the grid shows the category_default_title string.
            renderCategoryGrid(
                items = categoryRows,
                onItemClick = onCategoryClick,
                onItemLongClick = onCategoryRowVisibilityChange
            )
            // One channel section is drawn per entry, in list order; an empty channels list draws
            // none.
            for (index in 0 until channels.size) {
                val channel = channels[index]
                // Every channel receives the whole cart list rather than a per-channel subset.
                val channelCartItems = cartItems.toImmutableList()
                // Channel cart updates always pass false as the first argument, whereas the flash
                // sale above passes true.
                val onChannelUpdateCart = remember(onUpdateCart) {
                    { param: ChangeCartParam, weight: ProductWeightDataModel -> onUpdateCart(false, param, weight) }
                }
                // The channel product event has no flag of its own, so false is inserted as the
                // first argument.
                val onChannelProductEvent = remember(onProductEvent) {
                    { position: Int, productId: String -> onProductEvent(false, position, productId) }
                }
                val onChannelItemClick = remember(onChannelProductClick) {
                    { product: DynamicChannelProductUiModel, channelModel: ChannelUiModel ->
                        onChannelProductClick(product, channelModel)
                    }
                }
                // Channel visibility events also get false as the first argument, followed by the
                // position and the visibility.
                val onChannelItemEvent = remember(onChannelEvent) {
                    { position: Int, isVisible: Boolean -> onChannelEvent(false, position, isVisible) }
                }
                val onChannelItemShown = remember(onChannelProductShown) {
                    { product: DynamicChannelProductUiModel, channelModel: ChannelUiModel ->
                        onChannelProductShown(product, channelModel)
                    }
                }
                // Also keyed on channels and index, because the lambda reads
                // channels[index].channelTitle. The title that ProductChannelSection passes in is
                // dropped and replaced with this one; for example, at index 2 the products are
                // reported under the third channel's title.
                val onChannelItemsShown = remember(onChannelProductsShown, channels, index) {
                    { productList: List<ProductDataUiModel>, _: String ->
                        onChannelProductsShown(productList, channels[index].channelTitle)
                    }
                }
                // onProductImpression is forwarded without a wrapper, so impressions from every
                // channel reach the same (Int, String) callback, which carries no channel
                // argument.
                ProductChannelSection(
                    channel = channel,
                    cartItems = channelCartItems,
                    onChangeCart = onChangeCart,
                    onUpdateCart = onChannelUpdateCart,
                    isLoggedIn = isLoggedIn,
                    onLoginRequired = onLoginRequired,
                    onProductEvent = onChannelProductEvent,
                    onProductClick = onChannelItemClick,
                    onChannelEvent = onChannelItemEvent,
                    onProductShown = onChannelItemShown,
                    onProductImpression = onProductImpression,
                    onProductsShown = onChannelItemsShown
                )
            }
            // A 40dp blank area ends the column.
            Box(modifier = Modifier.fillMaxWidth().height(40.dp))
        }
    }
}

/**
 * Slotting layout: draws the promo widget, then one section per entry in slots, in list order,
 * with each section chosen by the entry's sectionType. HEADER entries and unrecognised types draw
 * nothing. PRODUCT, CATEGORY and DYNAMIC_CHANNEL entries sit inside key blocks, so their
 * remembered state follows the slot. Dynamic channel slots load their own content through a
 * ProductViewModel instead of taking a channels list. The other sections use the same inputs and
 * callback wiring as the fixed layout.
 */
@Composable
fun renderSlottingList(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel2 = koinViewModel(),
    slots: ImmutableList<HomeSlottingDataModel> = persistentListOf(),
    lazyListState: LazyListState = rememberLazyListState(),
    products: ImmutableList<CategoryDataUiModel> = persistentListOf(),
    categoryRows: ImmutableList<List<CategoryDataUiModel>> = persistentListOf(),
    cartItems: ImmutableList<CartDataUiModel> = persistentListOf(),
    promoWidget: PromoWidgetUiModel = PromoWidgetUiModel(),
    isLoggedIn: Boolean = false,
    onLoginRequired: () -> Unit = {},
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onUpdateCart: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _, _ -> },
    onProductEvent: (Boolean, Int, String) -> Unit = { _, _, _ -> },
    onChannelEvent: (Boolean, Int, Boolean) -> Unit = { _, _, _ -> },
    onProductImpression: (Int, String) -> Unit = { _, _ -> },
    onBannerClick: (BannerUiModel, Int, String) -> Unit = { _, _, _ -> },
    onProductClick: (CategoryDataUiModel) -> Unit = {},
    onCategoryClick: (CategoryDataUiModel) -> Unit = {},
    onProductCheckedChange: (CategoryDataUiModel, Boolean) -> Unit = { _, _ -> },
    onCategoryRowVisibilityChange: (List<CategoryDataUiModel>, Boolean) -> Unit = { _, _ -> },
    onChannelProductsShown: (List<ProductDataUiModel>, String) -> Unit = { _, _ -> },
    onChannelProductShown: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onChannelProductClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onPromoWidgetClick: (String, Int, String) -> Unit = { _, _, _ -> },
    pwpState: HomePwpState = HomePwpState.Empty,
    onPwpSeeAllClick: () -> Unit = {},
    onAddPwpToCart: (ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _ -> },
    onPwpItemClick: (Int, PwpContent) -> Unit = { _, _ -> },
    onPwpItemShown: (Int, PwpContent) -> Unit = { _, _ -> },
    onPwpItemRemove: (Int, PwpContent) -> Unit = { _, _ -> },
    flashSaleState: ProductDataState = ProductDataState.Loading,
    onFlashSaleTabSelect: (Int) -> Unit = {},
    onFlashSaleSeeAllClick: () -> Unit = {},
    onFlashSaleProductClick: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onFlashSaleProductShown: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onFlashSaleReminderClick: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onBannersVisibilityChange: (List<BannerUiModel>, Boolean, String) -> Unit = { _, _, _ -> },
    onPromoWidgetShown: (Int, String) -> Unit = { _, _ -> }
) {
    Surface(modifier = modifier.background(AppColors.background)) {
        // Captured once here for the banner rows' visibility modifiers.
        val context = LocalContext.current
        Column {
            // Keyed on both strings, so the check runs again only when the title or the
            // description changes.
            val showPromoWidget by remember(promoWidget.title, promoWidget.description) {
                derivedStateOf { promoWidget.title.isNotEmpty() && promoWidget.description.isNotEmpty() }
            }
            if (showPromoWidget) {
                // The same widget and callbacks as the fixed layout, but with 16dp padding here
                // instead of the theme spacing.
                Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
                    PromoWidget(
                        promoWidget = promoWidget,
                        onClick = onPromoWidgetClick,
                        onLinkClick = onPromoWidgetShown
                    )
                }
            }
            // Sections follow the order of the slotting configuration
            slots.forEachIndexed { index, slot ->
                when (slot.sectionType) {
                    // Header entries draw nothing in this list.
                    SlottingType.HEADER.value -> {}
                    // The key combines the position and the slot id, so two slots with the same id
                    // stay distinct. Remembered state inside is dropped and rebuilt when a slot
                    // moves or its id changes. A null sectionTitle becomes blank, so the default
                    // title string is shown. Every PRODUCT slot gets the same products list and
                    // the same lazyListState.
                    SlottingType.PRODUCT.value -> key("$index-${slot.id}") {
                        renderProductRow(
                            title = slot.sectionTitle ?: "",
                            lazyListState = lazyListState,
                            products = products,
                            onProductClick = onProductClick,
                            onProductCheckedChange = onProductCheckedChange
                        )
                    }
                    // Uses the same keying and title fallback as product slots; every CATEGORY
                    // slot shows the same categoryRows.
                    SlottingType.CATEGORY.value -> key("$index-${slot.id}") {
                        renderCategoryGrid(
                            title = slot.sectionTitle ?: "",
                            items = categoryRows,
                            onItemClick = onCategoryClick,
                            onItemLongClick = onCategoryRowVisibilityChange
                        )
                    }
                    // Only this branch uses a slot's data beyond its title: dynamicChannelId
                    // selects the view model owner, and the whole slot is handed to loadChannel.
                    SlottingType.DYNAMIC_CHANNEL.value -> key("$index-${slot.id}") {
                        // Each channel keeps its own view model, scoped by the home view model
                        val channelViewModel: ProductViewModel = koinViewModel(
                            owner = homeViewModel.getChannelStoreOwner(toChannelKey(slot.dynamicChannelId))
                        )
                        // Keyed on Unit, so loading starts once when this keyed block enters
                        // composition and does not repeat on recomposition. A slot whose index and
                        // id stay the same is not reloaded even if its other fields change.
                        LaunchedEffect(Unit) { channelViewModel.loadChannel(slot) }
                        // Collection runs only while the lifecycle is at least STARTED, and each
                        // new value from productState recomposes this block.
                        val channelState = channelViewModel.productState.collectAsStateWithLifecycle()
                        val channelStateValue: ChannelState = channelState.value
                        val dynamicChannelState = remember(channelStateValue) {
                            // Only ChannelState.Success yields a channel; every other state gives
                            // null, and nothing below is drawn for null. The channel's type then
                            // picks the branch. A banner channel draws banners, a product channel
                            // draws a ProductChannelSection, and any other type draws nothing.
                            derivedStateOf<DynamicChannelForSlottingDataModel?> { (channelState.value as? ChannelState.Success)?.channel }
                        }
                        if (dynamicChannelState.value is DynamicChannelForBannerDataModel) {
                            // Banners are mapped to BannerUiModel again only when the channel
                            // value changes. A null banner list gives an empty list, so just the
                            // title and spacers are drawn.
                            val bannersState = remember(dynamicChannelState.value) {
                                derivedStateOf {
                                    (dynamicChannelState.value as? DynamicChannelForBannerDataModel)
                                        ?.banners?.map { BannerMapper.toBannerModelFromChannel(it) }
                                        .orEmpty()
                                }
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                                val bannerChannel = dynamicChannelState.value as? DynamicChannelForBannerDataModel
                                // A missing channel title is shown as empty text.
                                Text(
                                    text = bannerChannel?.channelTitle ?: "",
                                    modifier = Modifier.weight(1f),
                                    style = AppTheme.typography.titleMedium
                                )
                            }
                            Spacer(modifier = Modifier.padding(vertical = 6.dp))
                            // Banners are laid out two per row
                            for (bannerRow in bannersState.value.chunked(2)) {
                                // chunked(2) gives rows of two, plus a final row of one when the
                                // count is odd; for example, five banners give rows of 2, 2 and 1.
                                // Each row reports its own banners, its visibility and the channel
                                // title, with the title read when the callback fires.
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .onVisibilityChanged(context) { isVisible ->
                                            onBannersVisibilityChange(
                                                bannerRow,
                                                isVisible,
                                                (dynamicChannelState.value as? DynamicChannelForBannerDataModel)
                                                    ?.channelTitle
                                                    .orEmpty()
                                            )
                                        }
                                ) {
                                    // The click lambda is remembered per banner and is rebuilt
                                    // when the banner list, the banner, the callback or the
                                    // channel state changes.
                                    bannerRow.forEach { banner ->
                                        val onBannerItemClick = remember(
                                            bannersState,
                                            banner,
                                            onBannerClick,
                                            dynamicChannelState
                                        ) {
                                            {
                                                // The index is looked up in the full banner list,
                                                // not in the row, so the first banner of the second
                                                // row reports 2. indexOf returns the first equal
                                                // entry, so banners that compare equal report the
                                                // same index.
                                                onBannerClick(
                                                    banner,
                                                    bannersState.value.indexOf(banner),
                                                    (dynamicChannelState.value as? DynamicChannelForBannerDataModel)
                                                        ?.channelTitle
                                                        .orEmpty()
                                                )
                                            }
                                        }
                                        // Each banner takes a 0.5 weight in its row. The box stays
                                        // clickable even when urlImage is empty and no image is
                                        // drawn inside it.
                                        Box(modifier = Modifier.weight(0.5f).clickable(onClick = onBannerItemClick)) {
                                            if (banner.urlImage.isNotEmpty()) {
                                                AsyncImage(
                                                    model = banner.urlImage,
                                                    contentDescription = null,
                                                    modifier = Modifier.fillMaxWidth(),
                                                    contentScale = ContentScale.FillHeight
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (dynamicChannelState.value is DynamicChannelForProductDataModel) {
                            // The product channel is converted with toChannelUiModel each time the
                            // channel value changes. Where the conversion gives null, the next
                            // line falls back to an empty ChannelUiModel().
                            val channelUiState = remember(dynamicChannelState.value) {
                                derivedStateOf {
                                    (dynamicChannelState.value as? DynamicChannelForProductDataModel)?.toChannelUiModel()
                                }
                            }
                            val channel = channelUiState.value ?: ChannelUiModel()
                            // Every channel slot receives the whole cart list.
                            val channelCartItems = cartItems.toImmutableList()
                            // Channel cart updates carry false as the first argument, as in the
                            // fixed layout.
                            val onChannelUpdateCart = remember(onUpdateCart) {
                                { param: ChangeCartParam, weight: ProductWeightDataModel ->
                                    onUpdateCart(false, param, weight)
                                }
                            }
                            val onChannelProductEvent = remember(onProductEvent) {
                                { position: Int, productId: String -> onProductEvent(false, position, productId) }
                            }
                            // The ChannelUiModel that ProductChannelSection passes back is
                            // ignored, and the current converted channel (or an empty one) is sent
                            // instead. Because the lambda is keyed on channelUiState, which is a
                            // new State object whenever the channel value changes, it is rebuilt
                            // at that point.
                            val onChannelItemClick = remember(onChannelProductClick, channelUiState) {
                                { product: DynamicChannelProductUiModel, _: ChannelUiModel ->
                                    onChannelProductClick(product, channelUiState.value ?: ChannelUiModel())
                                }
                            }
                            val onChannelItemEvent = remember(onChannelEvent) {
                                { position: Int, isVisible: Boolean -> onChannelEvent(false, position, isVisible) }
                            }
                            // Applies the same substitution to shown events: the converted channel
                            // replaces the one passed in.
                            val onChannelItemShown = remember(onChannelProductShown, channelUiState) {
                                { product: DynamicChannelProductUiModel, _: ChannelUiModel ->
                                    onChannelProductShown(product, channelUiState.value ?: ChannelUiModel())
                                }
                            }
                            // The title comes from the converted channel and is empty when there
                            // is none; the string from ProductChannelSection is dropped.
                            val onChannelItemsShown = remember(onChannelProductsShown, channelUiState) {
                                { productList: List<ProductDataUiModel>, _: String ->
                                    onChannelProductsShown(productList, channelUiState.value?.channelTitle.orEmpty())
                                }
                            }
                            // Wired like the fixed layout's channel sections, with false as the
                            // first argument for cart updates, product events and channel events.
                            ProductChannelSection(
                                channel = channel,
                                cartItems = channelCartItems,
                                onChangeCart = onChangeCart,
                                onUpdateCart = onChannelUpdateCart,
                                isLoggedIn = isLoggedIn,
                                onLoginRequired = onLoginRequired,
                                onProductEvent = onChannelProductEvent,
                                onProductClick = onChannelItemClick,
                                onChannelEvent = onChannelItemEvent,
                                onProductShown = onChannelItemShown,
                                onProductImpression = onProductImpression,
                                onProductsShown = onChannelItemsShown
                            )
                        }
                    }
                    // PWP slots are not wrapped in key, so only their place among the composed
                    // sections identifies them, and every PWP slot shows the same pwpState.
                    SlottingType.PWP.value -> ProductWeightList(
                        state = pwpState,
                        onSeeAll = onPwpSeeAllClick,
                        onAddToCart = onAddPwpToCart,
                        onItemChanged = onPwpItemClick,
                        onItemSelect = onPwpItemShown,
                        onRemove = onPwpItemRemove
                    )
                    // Flash sale slots are wired as in the fixed layout: cart updates carry true
                    // as the first argument, and the product's isTwentyOne flag becomes the first
                    // argument of the product event.
                    SlottingType.FLASH_SALE.value -> {
                        val onFlashSaleUpdateCart = remember(onUpdateCart) {
                            { param: ChangeCartParam, weight: ProductWeightDataModel ->
                                onUpdateCart(true, param, weight)
                            }
                        }
                        val onFlashSaleProductEvent = remember(onProductEvent) {
                            { isAdded: Boolean, position: Int, productId: String ->
                                onProductEvent(isAdded, position, productId)
                            }
                        }
                        // The callbacks map onto the section's parameters in the same order as the
                        // fixed layout, including onRetry calling onLoginRequired and
                        // onTimerFinished calling onFlashSaleSeeAllClick.
                        FlashSaleSection(
                            state = flashSaleState,
                            products = cartItems,
                            isEnabled = isLoggedIn,
                            onRetry = onLoginRequired,
                            onIndexSelected = onFlashSaleTabSelect,
                            onChangeCart = onChangeCart,
                            onParamChange = onFlashSaleUpdateCart,
                            onNoteChange = { position, grammation, product -> onFlashSaleProductEvent(product.isTwentyOne, position, grammation) },
                            onTimerFinished = onFlashSaleSeeAllClick,
                            onWeightChange = onFlashSaleProductClick,
                            onProductImpression = onFlashSaleProductShown,
                            onQuantityChange = onFlashSaleReminderClick
                        )
                    }
                    else -> {}
                }
            }
            // A 40dp blank area ends the column, as in the fixed layout.
            Box(modifier = Modifier.fillMaxWidth().height(40.dp))
        }
    }
}

/**
 * Entry point that chooses the layout. channels is used only by the fixed layout, since slotting
 * channels load their own data. onBannerClick and onBannersVisibilityChange are used only by the
 * slotting layout, since the fixed layout draws no banners. All other parameters are forwarded by
 * name to whichever layout is chosen.
 */
@Composable
fun renderSlottingSection(
    modifier: Modifier = Modifier,
    slots: ImmutableList<HomeSlottingDataModel> = persistentListOf(),
    lazyListState: LazyListState = rememberLazyListState(),
    products: ImmutableList<CategoryDataUiModel> = persistentListOf(),
    categoryRows: ImmutableList<List<CategoryDataUiModel>> = persistentListOf(),
    channels: ImmutableList<ChannelUiModel> = persistentListOf(),
    cartItems: ImmutableList<CartDataUiModel> = persistentListOf(),
    promoWidget: PromoWidgetUiModel = PromoWidgetUiModel(),
    isLoggedIn: Boolean = false,
    onLoginRequired: () -> Unit = {},
    onProductClick: (CategoryDataUiModel) -> Unit = {},
    onCategoryClick: (CategoryDataUiModel) -> Unit = {},
    onChangeCart: (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit = { _, _, _ -> },
    onUpdateCart: (Boolean, ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _, _ -> },
    onProductEvent: (Boolean, Int, String) -> Unit = { _, _, _ -> },
    onChannelEvent: (Boolean, Int, Boolean) -> Unit = { _, _, _ -> },
    onProductImpression: (Int, String) -> Unit = { _, _ -> },
    onBannerClick: (BannerUiModel, Int, String) -> Unit = { _, _, _ -> },
    onProductCheckedChange: (CategoryDataUiModel, Boolean) -> Unit = { _, _ -> },
    onCategoryRowVisibilityChange: (List<CategoryDataUiModel>, Boolean) -> Unit = { _, _ -> },
    onChannelProductsShown: (List<ProductDataUiModel>, String) -> Unit = { _, _ -> },
    onChannelProductShown: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onChannelProductClick: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onPwpSeeAllClick: () -> Unit = {},
    pwpState: HomePwpState = HomePwpState.Empty,
    onAddPwpToCart: (ChangeCartParam, ProductWeightDataModel) -> Unit = { _, _ -> },
    onPwpItemClick: (Int, PwpContent) -> Unit = { _, _ -> },
    onPwpItemShown: (Int, PwpContent) -> Unit = { _, _ -> },
    onPwpItemRemove: (Int, PwpContent) -> Unit = { _, _ -> },
    flashSaleState: ProductDataState = ProductDataState.Loading,
    onFlashSaleTabSelect: (Int) -> Unit = {},
    onFlashSaleSeeAllClick: () -> Unit = {},
    onFlashSaleProductClick: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onFlashSaleProductShown: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onFlashSaleReminderClick: (Int, ProductUiModel, FlashSaleUiModel) -> Unit = { _, _, _ -> },
    onBannersVisibilityChange: (List<BannerUiModel>, Boolean, String) -> Unit = { _, _, _ -> },
    onPromoWidgetShown: (Int, String) -> Unit = { _, _ -> },
    onPromoWidgetClick: (String, Int, String) -> Unit = { _, _, _ -> }
) {
    // The slotting configuration drives the layout when present, otherwise the fixed layout is shown
    if (slots.isNotEmpty()) {
        // The slot list is converted to a persistent list before it is passed on. homeViewModel is
        // not passed, so renderSlottingList resolves its own through koinViewModel.
        renderSlottingList(
            modifier = modifier,
            slots = slots.toPersistentList(),
            lazyListState = lazyListState,
            products = products,
            categoryRows = categoryRows,
            cartItems = cartItems,
            promoWidget = promoWidget,
            isLoggedIn = isLoggedIn,
            onLoginRequired = onLoginRequired,
            onChangeCart = onChangeCart,
            onUpdateCart = onUpdateCart,
            onProductEvent = onProductEvent,
            onChannelEvent = onChannelEvent,
            onProductImpression = onProductImpression,
            onBannerClick = onBannerClick,
            onProductClick = onProductClick,
            onCategoryClick = onCategoryClick,
            onProductCheckedChange = onProductCheckedChange,
            onCategoryRowVisibilityChange = onCategoryRowVisibilityChange,
            onChannelProductsShown = onChannelProductsShown,
            onChannelProductShown = onChannelProductShown,
            onChannelProductClick = onChannelProductClick,
            onPromoWidgetClick = onPromoWidgetClick,
            pwpState = pwpState,
            onPwpSeeAllClick = onPwpSeeAllClick,
            onAddPwpToCart = onAddPwpToCart,
            onPwpItemClick = onPwpItemClick,
            onPwpItemShown = onPwpItemShown,
            onPwpItemRemove = onPwpItemRemove,
            flashSaleState = flashSaleState,
            onFlashSaleTabSelect = onFlashSaleTabSelect,
            onFlashSaleSeeAllClick = onFlashSaleSeeAllClick,
            onFlashSaleProductClick = onFlashSaleProductClick,
            onFlashSaleProductShown = onFlashSaleProductShown,
            onFlashSaleReminderClick = onFlashSaleReminderClick,
            onBannersVisibilityChange = onBannersVisibilityChange,
            onPromoWidgetShown = onPromoWidgetShown
        )
    } else {
        // The fixed layout receives the channels list and no slots; its channel sections come only
        // from that list.
        renderProductWeightSection(
            modifier = modifier,
            lazyListState = lazyListState,
            products = products,
            categoryRows = categoryRows,
            channels = channels,
            cartItems = cartItems,
            promoWidget = promoWidget,
            isLoggedIn = isLoggedIn,
            onLoginRequired = onLoginRequired,
            onChangeCart = onChangeCart,
            onUpdateCart = onUpdateCart,
            onProductEvent = onProductEvent,
            onChannelEvent = onChannelEvent,
            onProductImpression = onProductImpression,
            onProductClick = onProductClick,
            onCategoryClick = onCategoryClick,
            onProductCheckedChange = onProductCheckedChange,
            onCategoryRowVisibilityChange = onCategoryRowVisibilityChange,
            onChannelProductsShown = onChannelProductsShown,
            onChannelProductShown = onChannelProductShown,
            onChannelProductClick = onChannelProductClick,
            onPromoWidgetClick = onPromoWidgetClick,
            onPwpSeeAllClick = onPwpSeeAllClick,
            pwpState = pwpState,
            onAddPwpToCart = onAddPwpToCart,
            onPwpItemClick = onPwpItemClick,
            onPwpItemShown = onPwpItemShown,
            onPwpItemRemove = onPwpItemRemove,
            flashSaleState = flashSaleState,
            onFlashSaleTabSelect = onFlashSaleTabSelect,
            onFlashSaleSeeAllClick = onFlashSaleSeeAllClick,
            onFlashSaleProductClick = onFlashSaleProductClick,
            onFlashSaleProductShown = onFlashSaleProductShown,
            onFlashSaleReminderClick = onFlashSaleReminderClick,
            onPromoWidgetShown = onPromoWidgetShown
        )
    }
}
