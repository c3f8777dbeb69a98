/*
 * Builds the cart screen's lazy list content as three items added in a fixed order: a leading
 * item, an order summary section and the cart items section. CartListContent receives every state
 * holder and callback those sections need and passes them on without reading any state value
 * itself, so any reads of these states happen inside the sections. Several holders, such as
 * isLoadingState, listController, cartStateHolder, storeRepository and entrySectionsState, go to
 * both sections, so both sections see the same instances.
 */
package app.cart.ui5

import app.cart.ui6.CartItemContent
import app.cart.ui3.OrderSummaryItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import cart.CartEntry
import cart.CartEntryAction
import cart.CartHeaderState
import cart.CartNotice
import cart.CartProduct
import cart.CartProductGroup
import cart.CartProductOption
import cart.CartSectionItem
import cart.CartSummary
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import common.ItemSource
import controller.PageController
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationHelper
import state.OptionUiState
import state.WidgetUiState
import viewmodel.CartDelegate
import viewmodel.ShopViewModel
import viewmodel.StoreRepository

/**
 * Implements Function1<LazyListScope, Unit>, so an instance can be passed directly as the content
 * block of a lazy list. The constructor parameters fall into three groups. Some go only to
 * OrderSummaryItem, such as the scroll offset, header height, density, toolbar alpha and height,
 * insets, notices, banners, ticker and address. Some go only to CartItemContent, such as
 * lazyListState and the selection, badge, promo, product and pending states. The rest go to both.
 * A new parameter must be added to the matching constructor call below, at the position that
 * constructor expects, because every argument is passed by position.
 */
internal class CartListContent(
    private val scrollOffsetState: MutableState<Float>,
    private val headerHeightState: MutableState<Dp>,
    private val density: Density,
    private val onSwipeAction: () -> Unit,
    private val onQuantityChangeAction: () -> Unit,
    private val onCouponAction: () -> Unit,
    private val toolbarAlphaState: MutableState<Float>,
    private val headerController: PageController,
    private val entryListState: State<List<CartEntry>>,
    private val onEntryAction: (CartEntry, Int, Boolean, CartEntryAction) -> Unit,
    private val isLoadingState: MutableState<Boolean>,
    private val topInsetState: MutableState<Dp>,
    private val bottomInsetState: MutableState<Dp>,
    private val onDismissAction: () -> Unit,
    private val cartStateHolder: ShopViewModel,
    private val quantityLimit: Int,
    private val onItemSelected: (Int) -> Unit,
    private val onErrorMessageAction: (String) -> Unit,
    private val headerPadding: Int,
    private val footerPadding: Int,
    private val toolbarHeightState: State<Dp>,
    private val noticeListState: State<List<CartNotice>>,
    private val bannerListState: State<List<TickerAndOrderWidgetModel>>,
    private val showTickerState: State<Boolean>,
    private val tickerTextState: State<String>,
    private val listController: PageController,
    private val entrySectionsState: State<List<CartListEntry>>,
    private val coroutineScope: CoroutineScope,
    private val navigationHelper: NavigationHelper,
    private val storeRepository: StoreRepository,
    private val onSectionAction: (Boolean) -> Unit,
    private val addressState: State<CartHeaderState>,
    private val itemCountState: State<Int>,
    private val lazyListState: LazyListState,
    private val onRefreshAction: () -> Unit,
    private val onSelectItemAction: (CartProduct, Boolean) -> Unit,
    private val onDeselectItemAction: (CartProduct, Boolean) -> Unit,
    private val onRemoveItemAction: (ChangeCartParam, ProductWeightDataModel, Boolean, CartProductGroup) -> Unit,
    private val onUpdateWeightAction: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    private val onAddToCartAction: (Boolean, Int, String, Boolean) -> Unit,
    private val onApplyPromoAction: (Boolean, Int, Boolean, Boolean) -> Unit,
    private val onShowErrorAction: (Int, Int, String, Boolean) -> Unit,
    private val pendingSetState: MutableState<Set<CartProduct>>,
    private val removedSetState: MutableState<Set<CartProduct>>,
    private val onGroupAction: (List<CartProductGroup>, String) -> Unit,
    private val groupCount: Int,
    private val onProductAction: (CartProductGroup, CartProductOption) -> Unit,
    private val onVariantAction: (CartProductGroup, CartProductOption) -> Unit,
    private val onOpenDetailAction: (Boolean) -> Unit,
    private val sectionCountState: State<Int>,
    private val onBadgeClickAction: (Int, ItemSource, Boolean) -> Unit,
    private val badgeSetState: MutableState<Set<Int>>,
    private val onBadgeShownAction: (Int, ItemSource, Boolean) -> Unit,
    private val onBadgeDismissAction: (Int, ItemSource, Boolean) -> Unit,
    private val onBadgeAction: (Int, Boolean) -> Unit,
    private val cartDelegate: CartDelegate,
    private val promoCodeState: MutableState<String>,
    private val selectedIdsState: MutableState<Set<CartEntry>>,
    private val onMessageAction: (Int, String) -> Unit,
    private val onItemChangeAction: (String, Int, String) -> Unit,
    private val collapsedSetState: MutableState<Set<CartProduct>>,
    private val expandedSetState: MutableState<Set<CartProduct>>,
    private val totalCountState: State<Int>,
    private val selectedProductsState: MutableState<Set<CartEntry>>,
    private val productListState: State<List<CartProduct>>,
    private val productGroupsState: State<List<List<CartProduct>>>,
    private val variantListState: State<List<CartProductOption>>,
    private val categoryListState: State<List<CartSectionItem>>,
    private val summaryState: State<CartSummary>,
    private val isRefreshingState: MutableState<Boolean>,
    private val widgetState: State<WidgetUiState>,
    private val optionState: State<OptionUiState>,
    private val pendingCategoryState: State<List<CartSectionItem>>,
    private val pendingWidgetState: State<WidgetUiState>,
    private val pendingOptionState: State<OptionUiState>
) : Function1<LazyListScope, Unit> {
    // Adds the leading item, the header section and the cart items section to the list.
    override fun invoke(lazyListScope: LazyListScope) {
        // Because this item is added first, it sits at index 0, and the summary and cart sections
        // follow at indices 1 and 2. Any code that scrolls by item index depends on this order.
        // None of the item calls passes a key, so each item is identified only by its position.
        lazyListScope.item(content = CartListSingletons.leadingItem)
        // Adds the order summary section. composableLambdaInstance wraps OrderSummaryItem as a
        // composable lambda. Its first argument is the key that identifies this lambda to the
        // Compose runtime, separate from the key used for the cart section below. The true flag
        // marks the lambda as tracked, so it can recompose when the state it reads changes. The
        // integer after headerController is forwarded unchanged as OrderSummaryItem's ninth
        // argument. Because the arguments are positional, inserting or reordering one moves every
        // later value onto a different parameter.
        lazyListScope.item(
            content = composableLambdaInstance(
                151107255,
                true,
                OrderSummaryItem(
                    scrollOffsetState,
                    headerHeightState,
                    density,
                    onSwipeAction,
                    onQuantityChangeAction,
                    onCouponAction,
                    toolbarAlphaState,
                    headerController,
                    1073741823,
                    entryListState,
                    onEntryAction,
                    isLoadingState,
                    topInsetState,
                    bottomInsetState,
                    onDismissAction,
                    cartStateHolder,
                    quantityLimit,
                    onItemSelected,
                    onErrorMessageAction,
                    headerPadding,
                    footerPadding,
                    toolbarHeightState,
                    noticeListState,
                    bannerListState,
                    showTickerState,
                    tickerTextState,
                    listController,
                    entrySectionsState,
                    coroutineScope,
                    navigationHelper,
                    storeRepository,
                    onSectionAction,
                    addressState
                )
            )
        )
        // Adds the cart items section, wrapped the same way under its own key. It is a single lazy
        // item, so the lazy list measures and composes all of CartItemContent as one unit rather
        // than one product at a time. Alongside the shared holders, it receives lazyListState,
        // both selection sets (selectedIdsState and selectedProductsState), the collapsed and
        // expanded sets, and the pending category, widget and option states next to their current
        // counterparts.
        lazyListScope.item(
            content = composableLambdaInstance(
                -1492987818,
                true,
                CartItemContent(
                    listController,
                    itemCountState,
                    cartStateHolder,
                    storeRepository,
                    lazyListState,
                    onRefreshAction,
                    onSelectItemAction,
                    isLoadingState,
                    headerPadding,
                    onDeselectItemAction,
                    quantityLimit,
                    onRemoveItemAction,
                    onUpdateWeightAction,
                    onAddToCartAction,
                    onApplyPromoAction,
                    onShowErrorAction,
                    onEntryAction,
                    pendingSetState,
                    removedSetState,
                    onGroupAction,
                    groupCount,
                    onProductAction,
                    onVariantAction,
                    footerPadding,
                    onOpenDetailAction,
                    sectionCountState,
                    onBadgeClickAction,
                    badgeSetState,
                    onBadgeShownAction,
                    onBadgeDismissAction,
                    onBadgeAction,
                    cartDelegate,
                    promoCodeState,
                    selectedIdsState,
                    onMessageAction,
                    onItemChangeAction,
                    collapsedSetState,
                    expandedSetState,
                    totalCountState,
                    selectedProductsState,
                    entrySectionsState,
                    productListState,
                    productGroupsState,
                    variantListState,
                    categoryListState,
                    summaryState,
                    isRefreshingState,
                    widgetState,
                    optionState,
                    pendingCategoryState,
                    pendingWidgetState,
                    pendingOptionState
                )
            )
        )
    }
}
