/*
 * Builds the cart screen's lazy list. One call appends rows in a fixed top-to-bottom order: the
 * chat and address entries, then the regular, loyalty and purchase-with-purchase cart sections,
 * the gift rows, the ticker and loyalty blocks, the rows that could not be processed, the checkout
 * and order summaries, and finally the banner, header and expandable rows. CartScreenContent holds
 * every view model, state holder and callback as a constructor value and only forwards each one to
 * the row renderer that uses it. It decides nothing itself beyond turning null lists into empty
 * ones and three visibility checks. Because it implements (LazyListScope) -> Unit, it can be
 * handed straight to a lazy list as its content, and it must run inside that builder, since every
 * row goes through the given scope.
 */
package app.cart.ui3

import com.fendavel.shop.feature.home.view.activity.PwpListContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import app.cart.model.PwpCart
import app.cart.model.ScheduledDeliveryUIModel
import cart.CartViewModel
import app.cart.presentation.GwpUiEvent
import app.cart.presentation.AddressState
import app.cart.presentation.TickerState
import app.cart.presentation.AddToCartState
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.OperationResult
import app.cart.presentation.PwpViewModel
import app.cart.presentation.PwpState
import app.cart.presentation.LoyaltyProductState
import app.cart.presentation.CoinRedeemResult
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.OrderCalculateResult
import app.cart.presentation.PromoViewModel
import app.cart.mapper.BrandingContentsUiModel
import app.cart.ui6.CartBannerItemContent
import app.cart.ui6.CartErrorContent
import app.cart.ui6.LoyaltyTooltipContent
import app.cart.gwp.GwpEligibleItemScreen
import app.cart.gwp.GwpIneligibleItemScreen
import spotlight.SpotlightCanvasState

/**
 * Every constructor value is stored as given and read only in invoke. The State and MutableState
 * values are passed on to rows without being read here, so a change to them recomposes the rows
 * that read them rather than forcing this builder to run again. Many values share types, such as
 * the several () -> Unit and (Int, Content) -> Unit callbacks, so swapping two arguments at the
 * call site still compiles but wires the wrong action.
 */
class CartScreenContent(
    private val cartUIModel: CartUIModel,
    private val gwpEvent: GwpUiEvent,
    private val cartViewModel: CartViewModel,
    private val tag: String,
    private val isVisibleHeader: Boolean,
    private val s_chat: () -> Unit,
    private val r_chat: Int,
    private val s_catalog: Boolean,
    private val addressState: AddressState,
    private val scheduleState: TickerState,
    private val channel: State<SelectedDeliveryModel>,
    private val r_Channel: Int,
    private val builder: Boolean,
    private val sheet: () -> Unit,
    private val state: () -> Unit,
    private val ruby: Int,
    private val openBat: Int,
    private val child: Int,
    private val selected: State<ScheduledDeliveryUIModel>,
    private val onTab: AddToCartState,
    private val onSelect: (Int) -> Unit,
    private val isLoading: MutableState<Pair<Boolean, Int>>,
    private val onRefresh: (ChangeModifierParam) -> Unit,
    private val schedule: CartAnalyticsViewModel,
    private val onClose: () -> Unit,
    private val onCaptureBitmap: State<Int>,
    private val onDelete: (Int, PwpCart) -> Unit,

    private val onDecrement: (Int, Content) -> Unit,
    private val previousCart: OperationResult,
    private val addCart: (Int, EligibleGiftProduct, Boolean) -> Unit,
    private val pwpVoucherAdapter: PwpViewModel,
    private val onCartChanged: PwpState,
    private val onCartSelected: MutableState<LinkedHashSet<Int>>,
    private val currentIds: (Int, Content) -> Unit,
    private val offerState: (Int, Content) -> Unit,
    private val coin: (Content) -> Unit,
    private val processedState: LoyaltyProductState,
    private val success: CoinRedeemResult,
    private val deposit: () -> Unit,
    private val onBalanceLoaded: State<Boolean>,
    private val onError: State<Boolean>,
    private val message: State<Boolean>,
    private val mutableIcon: LoyaltyCartViewModel,
    private val addItem: () -> Unit,
    private val addLine: (ProductModel) -> Unit,
    private val order: (Boolean, Int, Int) -> Unit,
    private val onQuantityChanged: OrderCalculateDataModel,
    private val onUpdate: OrderCalculateResult,
    private val onCheckout: CompensationDisclaimerDataModel,
    private val onPlatformFeeChanged: PlatformFeeDataModel,
    private val platformFee: String,
    private val onSync: (String) -> Unit,
    private val onPlatformFeeCheckout: SpotlightCanvasState,
    private val updateTimestampState: (PlatformFeeDataModel) -> Unit,
    private val doneState: (OrderCalculateDataModel) -> Unit,
    private val callback: () -> Unit,
    private val deposit2: (String) -> Unit,
    private val state2: State<BrandingContentsUiModel>,
    private val mutableState: MutableState<Boolean>,
    private val onLoadingChanged: (String, Boolean) -> Unit,
    private val onError2: (String, String) -> Unit,
    private val onLoadingFinished: PromoViewModel,
    private val eligibleSeeAllEvent: () -> Unit,
    private val refreshOrderSummary: Boolean,
    private val onCloseAllContentModal: (Boolean) -> Unit,
    private val contentModalState: () -> Unit,
) : (LazyListScope) -> Unit {

    // Each scope.item or scope.itemsIndexed call appends after the rows added before it, so moving
    // a call moves that whole block on screen. Nothing sorts or regroups the rows afterwards.
    override fun invoke(scope: LazyListScope) {
        // Chat entry row, always first, built from a lambda object that is invoked with this
        // item's scope as receiver.
        scope.item(
            content = {
                ItemContentLambda(
                    cartViewModel,
                    s_chat,
                    r_chat
                ).invoke(this)
            }
        )

        scope.item(
            content = {
                ChatEntry(
                    s_catalog,
                    addressState,
                    scheduleState,
                    cartViewModel,
                    channel,
                    builder,
                    sheet,
                    state,
                    selected
                )
            }
        )

        // Added unconditionally. Any decision to hide the notice is left to the lambda, which
        // receives the whole cart model.
        scope.item(
            content = {
                DirectShippingNoticeLambda(cartUIModel).invoke(this)
            }
        )

        // A null carts list becomes empty, so itemsIndexed adds no rows instead of failing. With
        // no key, rows are identified by position, so remembered per-row state stays with the slot
        // rather than with the section when a section is inserted or removed above it.
        val sections = cartUIModel.carts ?: emptyList()
        scope.itemsIndexed(
            items = sections,
            itemContent = { index, section ->
                CartContents(
                    index,
                    section,
                    cartUIModel,
                    cartViewModel,
                    onSelect,
                    isLoading,
                    onRefresh
                )
            }
        )


        val products = cartUIModel.loyaltyCart ?: emptyList()
        // The item argument is ignored: the renderer gets the whole products list plus the index.
        // For that reason, the list given to items and the one given to CartItemsRenderer must be
        // the same list. Keys in a lazy list must be unique across the whole list, so two loyalty
        // items mapping to the same LoyaltyItemKey would make Compose throw.
        scope.itemsIndexed(
            items = products,
            key = { _, item -> LoyaltyItemKey(item) },
            itemContent = { index, _ ->
                CartItemsRenderer(
                    products,
                    cartUIModel,
                    cartViewModel,
                    r_Channel,
                    isLoading,
                    onCaptureBitmap
                ).invoke(this, index)
            }
        )

        val campaignItems = cartUIModel.pwpCarts ?: emptyList()
        // Rows are keyed by the purchase-with-purchase cart id, so a row keeps its state when
        // carts before it are removed. The same id appearing twice here, or also in
        // pwpNotProcessed (keyed the same way below), would be a duplicate key in one list.
        scope.itemsIndexed(
            items = campaignItems,
            key = { _, item -> item.id },
            itemContent = { index, item ->
                ProductList(
                    index,
                    item,
                    onDelete,
                    cartUIModel,
                    cartViewModel,
                    isLoading,
                    onDecrement
                )
            }
        )

        // One row for the whole model; the section decides itself what to show from cartUIModel.
        scope.item(
            content = { ExpandableSection(cartUIModel) }
        )

        scope.item(
            content = { LoyaltyTooltipContent(cartUIModel, previousCart).invoke(this) }
        )

        // Same pattern as the first loyalty block, with keys from LoyaltyItemKeyFactory. Its keys
        // must not equal any key produced for loyaltyCart, because both blocks live in the same
        // list.
        val otherProducts = cartUIModel.loyaltyCartSpecial ?: emptyList()
        scope.itemsIndexed(
            items = otherProducts,
            key = LoyaltyItemKeyFactory,
            itemContent = { index, _ ->
                CartItemsRenderer(
                    otherProducts,
                    cartUIModel,
                    cartViewModel,
                    r_Channel,
                    isLoading,
                    onCaptureBitmap
                ).invoke(this, index)
            }
        )

        // The smart cast to GwpUiEvent.Selected works because gwpEvent is a private val. For any
        // other event no eligible gift rows are added. If eligibleGifts is null, the check still
        // passes and zero rows are added.
        if (gwpEvent is GwpUiEvent.Selected) {

            val items = gwpEvent.getEligibleGwp.eligibleGifts ?: emptyList()

            scope.itemsIndexed(
                items = items,
                key = GiftProductKeyFormatter,
                itemContent = { index, item ->
                    GwpEligibleItemScreen(
                        index = index,
                        product = item,
                        onToggle = addCart
                    )
                }
            )
        }

        // The same check is repeated so that the free-gift row falls between the eligible and the
        // ineligible gift rows. That row is added for every Selected event, even when both gift
        // lists are empty.
        if (gwpEvent is GwpUiEvent.Selected) {
            scope.item(
                content = {
                    freeGiftItemContent(gwpEvent)(this)
                }
            )
            val items = gwpEvent.getEligibleGwp.ineligibleGifts ?: emptyList()

            scope.itemsIndexed(
                items = items,
                key = GiftProductKeySelector,
                itemContent = { index, item ->
                    GwpIneligibleItemScreen(
                        index = index,
                        product = item,
                        onEvent = addCart
                    )
                }
            )
        }

        // A fixed string key keeps this row's remembered state across rebuilds that add or remove
        // rows above it. No other row may use the key "pwp2023".
        scope.item(key = "pwp2023") {
            TickerContentItem(
                cartUIModel,
                pwpVoucherAdapter,
                onCartChanged,
                onCartSelected,
                currentIds,
                offerState,
                cartViewModel,
                onDecrement,
                coin
            ).invoke(this)
        }

        // The divider receives processedState, the same state the loyalty section below gets, so
        // the two can follow the same loyalty product state.
        scope.item(
            content = {
                LazyItemDividerContent(processedState)
            }
        )

        // Fixed key, so the loyalty section keeps its state as cart rows above it change. It is
        // the only row given the coin redeem result and the balance and error flags.
        scope.item(key = "LOYALTY_KEY") {
            LoyaltySection(
                success,
                processedState,
                deposit,
                onBalanceLoaded,
                onError,
                message,
                onCaptureBitmap,
                mutableIcon,
                schedule,
                addItem,
                addLine
            )
        }

        scope.item(
            content = {
                CartErrorContent(cartUIModel).invoke(this)
            }
        )

        // Rows for carts that could not be processed start here, after the error row, so the error
        // content appears directly above the items it concerns.
        val loyaltyItems = cartUIModel.cartsNotProcessed ?: emptyList()

        // The key combines the index with the item. If a row moves to another position its key
        // changes, and any state it remembered is dropped rather than carried along.
        scope.itemsIndexed(
            items = loyaltyItems,
            key = { index, item -> CantProcessedProductKey(index, item) },
            itemContent = { index, item ->
                renderCartItem(
                    cart = item,
                    onUpdate = order
                )
            }
        )

        val items3 = cartUIModel.loyaltyCartNotProcessed ?: emptyList()

        // The shared order callback, typed (Boolean, Int, Int), is passed as the checkbox handler
        // here and as onUpdate for the carts above. Both kinds of unprocessed row therefore report
        // through the same action.
        scope.itemsIndexed(
            items = items3,
            key = CantProcessedLoyaltyKeyFactory,
            itemContent = { index, item ->
                cartItemCard(
                    item = item,
                    onCheckedChange = order
                )
            }
        )

        val items4 = cartUIModel.pwpNotProcessed ?: emptyList()
        // As with the loyalty blocks, the whole items4 list is passed along with the index, and
        // the item argument is ignored.
        scope.itemsIndexed(
            items = items4,
            key = { _, item -> item.id },
            itemContent = { index, _ ->
                PwpItemsContent(
                    items4,
                    cartUIModel,
                    cartViewModel
                ).invoke(this, index)
            }
        )

        // All values are passed by position into a long parameter list that repeats several types
        // (three Int values from ruby, openBat and child, and several String callbacks). The order
        // must match CheckoutSummaryItem's parameters exactly.
        scope.item(
            content = {
                CheckoutSummaryItem(
                    onQuantityChanged,
                    cartUIModel,
                    onUpdate,
                    onCheckout,
                    onPlatformFeeChanged,
                    platformFee,
                    onSync,
                    onPlatformFeeCheckout,
                    updateTimestampState,
                    doneState,
                    callback,
                    deposit2,
                    r_Channel,
                    ruby,
                    openBat,
                    child,
                    state2,
                    mutableState
                ).invoke(this)
            }
        )

        // Shares onQuantityChanged (the order calculation model) with the checkout summary, so
        // both rows show figures from the same calculation.
        scope.item(
            content = {
                OrderSummaryItem(
                    cartUIModel,
                    onQuantityChanged,
                    onLoadingChanged,
                    onError2,
                    cartViewModel,
                    onLoadingFinished
                )
            }
        )

        // Shown when the customer flag is set or the tag text is not blank
        val customerInfo: CustomerInfo? = cartViewModel.userSession.getCustomerInfo()
        // Customer info is read once each time invoke builds the list, not inside the row's
        // composition. A null CustomerInfo counts as not verified. Example: null info with a tag
        // of "  " adds no banner, while the same info with a tag of "A" adds it.
        if (customerInfo?.isVerified == true || !tag.isBlank()) {
            scope.item(
                content = {
                    CartBannerItemContent(
                        cartViewModel.userSession,
                        eligibleSeeAllEvent,
                        tag
                    )
                }
            )
        }

        // When the flag is set, the shadow and the expandable row are added together as two
        // separate rows. When it is clear, neither is added.
        if (isVisibleHeader) {
            scope.item(
                content = {
                    HeaderShadow()
                }
            )

            scope.item(
                content = {
                    ExpandableItemContent(
                        cartViewModel,
                        refreshOrderSummary,
                        onCloseAllContentModal,
                        contentModalState
                    )
                }
            )
        }

        // Always the last row. It receives the same mutableState as the checkout summary, so both
        // rows observe and change one shared flag.
        scope.item(
            content = {
                ExpandableStateItemLambda(mutableState).invoke(this)
            }
        )
    }

}
