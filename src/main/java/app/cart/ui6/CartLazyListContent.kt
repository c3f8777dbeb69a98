/*
 * Describes the whole cart screen as one lazy list: the builder receives a LazyListScope and
 * registers every section in a fixed top-to-bottom order. Single rows come from item calls and
 * repeated rows from items calls, sized by the cart's nullable lists. Each row gets a renderer
 * object holding only the values and callbacks that row needs. Sections for gift-with-purchase
 * gifts, the banner and the disclaimer are added only when their conditions hold at build time.
 * Shared values such as cartViewModel, deliveryCount, columnIndex and the State holders go into
 * many renderers, so rows read current state when they compose rather than when the list is built.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import app.cart.model.PwpCart
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.presentation.AddressState
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CartItemCallbacks
import app.cart.presentation.CartUpdateActions
import app.cart.presentation.GwpUiEvent
import app.cart.presentation.LoyaltyCartState
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.LoyaltyProductState
import app.cart.presentation.OperationResult
import app.cart.presentation.OrderCalculateResult2
import app.cart.presentation.PromoViewModel
import app.cart.presentation.SuperCartViewModel
import app.cart.presentation.SyncSearchStateContinuation
import kotlinx.collections.immutable.ImmutableList
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

/**
 * Holds every value and callback the cart rows need, fixed at construction, and acts as a
 * LazyListScope.() -> Unit so it can be handed to a lazy list as its content. State and
 * MutableState parameters are passed on as holders and not read here, so rows pick up later
 * changes without this object being rebuilt. selectedGiftIndex, expandedSections and quantityState
 * are shared by several renderers.
 */
class CartLazyListContent(
    val cart: CartUIModel,
    val eligibleGwpState: GwpUiEvent,
    val cartViewModel: SuperCartViewModel,
    val voucherCode: String,
    val showDisclaimer: Boolean,
    val onVoucherClick: () -> Unit,
    val shippingFeeIndex: Int,
    val hasMultipleDeliveries: Boolean,
    val deliveryOptionState: AddressState,
    val isGiftWrapEnabled: Boolean,
    val selectedDelivery: State<SelectedDeliveryModel>,
    val deliveryCount: Int,
    val onDeliveryRemove: () -> Unit,
    val onDeliverySelect: (ImmutableList<DeliveryListItemModel>) -> Unit,
    val onDeliveryEdit: () -> Unit,
    val columnIndex: Int,
    val expandedItems: State<ScheduledDeliveryUIModel>,
    val cartItemCallbacks: CartItemCallbacks,
    val onCartItemAction: () -> Unit,
    val onCodeChange: (Int) -> Unit,
    val selectedGiftIndex: MutableState<Pair<Boolean, Int>>,
    val onProductSelect: (ChangeModifierParam) -> Unit,
    val productState: Int,
    val quantityState: State<Int>,
    val onProductClick: (Int, PwpCart) -> Unit,
    val onProductQuantity: (Int, Content) -> Unit,
    val onEligibleGiftSelect: (Int, EligibleGiftProduct, Boolean) -> Unit,
    val cartActions: CartUpdateActions,
    val promoActions: PromoViewModel,
    val loyaltyActions: LoyaltyCartViewModel,
    val expandedSections: MutableState<Set<Int>>,
    val onItemClick: (Int, Content) -> Unit,
    val onItemRemove: (Int, Content) -> Unit,
    val onContentClick: (Content) -> Unit,
    val paymentState: OperationResult,
    val installmentState: LoyaltyCartState,
    val onPaymentClick: () -> Unit,
    val isLoadingA: State<Boolean>,
    val isLoadingB: State<Boolean>,
    val isLoadingC: State<Boolean>,
    val loyaltyState: LoyaltyProductState,
    val trackingState: CartAnalyticsViewModel,
    val onBannerClick: () -> Unit,
    val onProductDetail: (ProductModel) -> Unit,
    val orderSetting: OrderSettingDataModel,
    val checkoutState: OrderCalculateResult2,
    val compensationDisclaimer: CompensationDisclaimerDataModel,
    val platformFee: PlatformFeeDataModel,
    val onCodeChangeText: (String) -> Unit,
    val campaignCode: String,
    val onPlatformFeeChange: (PlatformFeeDataModel) -> Unit,
    val onCalculateResult: (OrderCalculateDataModel) -> Unit,
    val onCheckoutClick: () -> Unit,
    val totalItems: Int,
    val orderCalculate: OrderCalculateDataModel,
    val onToggleSection: (String, Boolean) -> Unit,
    val onSelectOption: (String, String) -> Unit,
    val onApplyPromo: () -> Unit,
    val pwpState: SyncSearchStateContinuation,
    val onRetry: () -> Unit,
    val showLoyaltyBanner: Boolean,
    val onLoyaltyToggle: (Boolean) -> Unit,
    val onLoyaltyDismiss: () -> Unit
) : Function1<LazyListScope, Unit> {
    // Runs each time the lazy list rebuilds its content. It only registers rows; each renderer's
    // body runs later, when that row is composed on screen. The order of the calls below is the
    // display order, so moving a call moves its section.
    override fun invoke(scope: LazyListScope) {
        val listBuilder = scope
        // Top row, built from the view model, the voucher click callback and shippingFeeIndex.
        // Like most rows here it passes a null key, so the lazy list identifies it by its
        // position.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                1383628070,
                true,
                ItemViewRef(cartViewModel, onVoucherClick, shippingFeeIndex)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Delivery section. selectedDelivery and expandedItems go in as State, so the row sees
        // updates made after the list is built.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                -665826403,
                true,
                SyncContent(
                    hasMultipleDeliveries,
                    deliveryOptionState,
                    isGiftWrapEnabled,
                    cartViewModel,
                    selectedDelivery,
                    deliveryCount,
                    onDeliveryRemove,
                    onDeliverySelect,
                    onDeliveryEdit,
                    shippingFeeIndex,
                    columnIndex,
                    expandedItems
                )
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Registered on every build with the whole cart model, unlike the list sections below,
        // whose row counts depend on list sizes.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                -18034082,
                true,
                DirectShippingNoticeItem(cart)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // A null carts list becomes empty, which registers zero rows instead of failing. Example:
        // three carts, null eligibleVouchers and two pwpCarts give rows 3 to 5 for carts, none for
        // vouchers, then rows 6 and 7 for the PWP entries.
        val cartItems = cart.carts ?: emptyList()
        // One row per cart entry. The renderer gets the whole list plus the row index, so the
        // count and the list passed in must both come from the same cartItems value. The
        // contentType lambda returns null, so all rows share one type.
        listBuilder.items(
            cartItems.size,
            null,
            { null },
            composableLambdaInstance(
                -632812321,
                true,
                CartItemContent(
                    cartItems,
                    cartItemCallbacks,
                    onCartItemAction,
                    cartViewModel,
                    cart,
                    onCodeChange,
                    selectedGiftIndex,
                    onProductSelect,
                    columnIndex,
                    deliveryCount,
                    productState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Voucher rows follow the cart items and use the same null-to-empty rule. They read
        // quantityState and selectedGiftIndex, which other sections also use.
        val vouchers = cart.eligibleVouchers ?: emptyList()
        listBuilder.items(
            vouchers.size,
            null,
            { null },
            composableLambdaInstance(
                -632812321,
                true,
                VoucherListItemContent(
                    vouchers,
                    cartViewModel,
                    deliveryCount,
                    selectedGiftIndex,
                    quantityState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Purchase-with-purchase rows; onProductClick and onProductQuantity are handed to the
        // renderer for per-row actions.
        val pwpCarts = cart.pwpCarts ?: emptyList()
        listBuilder.items(
            pwpCarts.size,
            null,
            { null },
            composableLambdaInstance(
                -1091073711,
                true,
                PwpItemsRenderer(
                    pwpCarts,
                    onProductClick,
                    cartViewModel,
                    cart,
                    selectedGiftIndex,
                    onProductQuantity,
                    shippingFeeIndex,
                    deliveryCount,
                    onProductSelect,
                    columnIndex
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Primary gifts appear only while the gift state is Selected. Any other state adds no
        // rows, so every later row sits that many positions higher.
        if (eligibleGwpState is GwpUiEvent.Selected) {
            // A null primaryGifts list gives zero rows while still taking the Selected branch.
            val gifts =
                (eligibleGwpState as GwpUiEvent.Selected).getEligibleGwp.primaryGifts ?: emptyList()
            listBuilder.items(
                gifts.size,
                null,
                { null },
                composableLambdaInstance(
                    -1091073711,
                    true,
                    EligibleGiftItemsContent(shippingFeeIndex, gifts, onEligibleGiftSelect)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
        // Single row for the special shipping heading. SpecialShippingItem draws nothing when
        // cart.specialShippingItems is null or empty, but the row slot is still registered.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                629758239,
                true,
                SpecialShippingItem(cart)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Row built from the cart and cartActions, placed between the special shipping heading and
        // its item rows.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                1277550560,
                true,
                DeliveryItemIndexMapper(cart, cartActions)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // One row for each special shipping item, sized from the same list that the heading above
        // checks.
        val specialShippingItems = cart.specialShippingItems ?: emptyList()
        listBuilder.items(
            specialShippingItems.size,
            null,
            { null },
            composableLambdaInstance(
                -632812321,
                true,
                SpecialShippingListItemContent(
                    specialShippingItems,
                    cartViewModel,
                    deliveryCount,
                    selectedGiftIndex,
                    quantityState
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Second Selected block: a header row from the gift state, then one row per secondary
        // gift. Merging it with the block above would move these rows ahead of the special
        // shipping section.
        if (eligibleGwpState is GwpUiEvent.Selected) {
            listBuilder.item(
                null,
                null,
                composableLambdaInstance(
                    -602719112,
                    true,
                    ListItemMapper(eligibleGwpState)
                ) as @Composable LazyItemScope.() -> Unit
            )
            // A null secondaryGifts list gives no rows and leaves only the header.
            val secondaryGifts =
                (eligibleGwpState as GwpUiEvent.Selected).getEligibleGwp.secondaryGifts ?: emptyList()
            listBuilder.items(
                secondaryGifts.size,
                null,
                { null },
                composableLambdaInstance(
                    -1091073711,
                    true,
                    EligibleGiftItemLambda(shippingFeeIndex, secondaryGifts, onEligibleGiftSelect)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
        // One of only two rows with an explicit key, so the lazy list keeps this row's identity
        // and remembered state even when conditional sections above change its position. Keys must
        // be unique within the list.
        listBuilder.item(
            "pwp2023",
            null,
            composableLambdaInstance(
                1925342881,
                true,
                CampaignContentRenderer(
                    cart,
                    promoActions,
                    loyaltyActions,
                    expandedSections,
                    onItemClick,
                    shippingFeeIndex,
                    onItemRemove,
                    cartViewModel,
                    deliveryCount,
                    onProductQuantity,
                    onContentClick,
                    columnIndex
                )
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Keyed for the same reason as the campaign row. It gathers the loading flags, the payment
        // and loyalty states and the tracking view model into one section.
        listBuilder.item(
            "LOYALTY_KEY",
            null,
            composableLambdaInstance(
                -1721832094,
                true,
                CartSectionRenderer(
                    paymentState,
                    installmentState,
                    onPaymentClick,
                    columnIndex,
                    isLoadingA,
                    isLoadingB,
                    isLoadingC,
                    quantityState,
                    loyaltyState,
                    trackingState,
                    onBannerClick,
                    onProductDetail
                )
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Single row from the cart, placed ahead of the error item rows.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                -1074039773,
                true,
                CartErrorContent(cart)
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Rows for cart error items, given the view model and deliveryCount.
        val cartErrorItems = cart.cartErrorItems ?: emptyList()
        listBuilder.items(
            cartErrorItems.size,
            null,
            { null },
            composableLambdaInstance(
                -632812321,
                true,
                CartErrorListItemContent(cartErrorItems, cartViewModel, deliveryCount)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Removed items follow the error rows and use the same null-to-empty rule.
        val removedItems = cart.removedItems ?: emptyList()
        listBuilder.items(
            removedItems.size,
            null,
            { null },
            composableLambdaInstance(
                -632812321,
                true,
                RemovedListItemContent(removedItems, cartViewModel, deliveryCount)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Souvenir rows are the only rows here that receive orderSetting.
        val souvenirItems = cart.souvenirItems ?: emptyList()
        listBuilder.items(
            souvenirItems.size,
            null,
            { null },
            composableLambdaInstance(
                -632812321,
                true,
                SouvenirListItemContent(souvenirItems, cartViewModel, orderSetting)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        // Row that takes the fee, the disclaimer, and the campaign and voucher codes. It also gets
        // callbacks for code text changes, fee changes, calculate results and checkout.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                -426247452,
                true,
                PlatformFeeItemLambda(
                    cart,
                    checkoutState,
                    compensationDisclaimer,
                    platformFee,
                    onCodeChangeText,
                    campaignCode,
                    voucherCode,
                    onPlatformFeeChange,
                    onCalculateResult,
                    onCheckoutClick,
                    deliveryCount,
                    totalItems,
                    productState
                )
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Order summary row. It shares paymentState with the keyed loyalty row above and receives
        // orderCalculate as a plain value, so a new value needs a new CartLazyListContent.
        listBuilder.item(
            null,
            null,
            composableLambdaInstance(
                221544869,
                true,
                OrderSummaryContent(
                    cart,
                    paymentState,
                    orderCalculate,
                    onToggleSection,
                    onSelectOption,
                    cartViewModel,
                    onApplyPromo,
                    productState,
                    deliveryCount,
                    totalItems,
                    shippingFeeIndex,
                    pwpState
                )
            ) as @Composable LazyItemScope.() -> Unit
        )
        // Read from the repository while the list is built, not inside a row, so whether the
        // banner is present stays fixed until the content is rebuilt. The result may be null.
        val info = cartViewModel.customerRepository.getAddressLive()
        // The banner row appears when the address is eligible or a voucher code is present; a null
        // address counts as not eligible. Example: a null address with a voucherCode of only
        // spaces leaves the banner out, since isBlank treats whitespace as blank.
        if (info?.isEligible() == true || !voucherCode.isBlank()) {
            listBuilder.item(
                null,
                null,
                composableLambdaInstance(
                    45073209,
                    true,
                    CartBannerItemContent(
                        cartViewModel,
                        onRetry,
                        columnIndex,
                        voucherCode,
                        deliveryCount
                    )
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
        // The disclaimer header and the loyalty tooltip are added together or not at all.
        if (showDisclaimer) {
            // This row takes a shared composable that captures no values from this object.
            listBuilder.item(
                null,
                null,
                CartComposableSingletons.disclaimerHeader as @Composable LazyItemScope.() -> Unit
            )
            // Tooltip row that receives showLoyaltyBanner together with its toggle and dismiss
            // callbacks.
            listBuilder.item(
                null,
                null,
                composableLambdaInstance(
                    -221831695,
                    true,
                    LoyaltyTooltipContent(
                        cartViewModel,
                        deliveryCount,
                        showLoyaltyBanner,
                        onLoyaltyToggle,
                        productState,
                        onLoyaltyDismiss
                    )
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
        // Always the last row, added on every build whatever the conditions above.
        listBuilder.item(
            null,
            null,
            CartComposableSingletons.bottomSpacer as @Composable LazyItemScope.() -> Unit
        )
    }
}
