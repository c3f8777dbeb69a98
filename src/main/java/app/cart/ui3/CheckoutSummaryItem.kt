/*
 * Acts as the content lambda for one lazy-list item and renders the cart's bottom checkout summary
 * through BottomCart. The owner builds it with cart, order-calculation, fee and disclaimer data
 * plus click and text callbacks. Each invocation copies these into locals and forwards them,
 * changing only the voucher text. Two inputs are Compose state holders that are read during
 * invocation.
 */
package app.cart.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.mapper.BrandingContentsUiModel
import app.cart.model.CartUIModel
import app.cart.presentation.OrderCalculateResult
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import spotlight.SpotlightCanvasState

/**
 * Plain constructor values are captured once, so changing them needs a new instance; summaryState
 * and isExpanded can change without rebuilding.
 */
internal class CheckoutSummaryItem(
    private val orderCalculate: OrderCalculateDataModel?,
    private val cartData: CartUIModel,
    private val orderCalculateResult: OrderCalculateResult,
    private val compensationDisclaimerData: CompensationDisclaimerDataModel,
    private val platformFeeData: PlatformFeeDataModel,
    private val sourceTag: String,
    private val onTextChanged: (String) -> Unit,
    private val navigator: SpotlightCanvasState,
    private val onPlatformFeeSelected: (PlatformFeeDataModel) -> Unit,
    private val onOrderCalculated: (OrderCalculateDataModel) -> Unit,
    private val onRetry: () -> Unit,
    private val onErrorMessage: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val pageChangedFlags: Int,
    private val sizeFlags: Int,
    private val summaryState: State<BrandingContentsUiModel>,
    private val isExpanded: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val orderCalculate = this@CheckoutSummaryItem.orderCalculate
        // Falls back to an empty string when orderCalculate is null or has no voucherError, and
        // the result is passed as BottomCart's voucherCode.
        val orderCalculatePercentageError = orderCalculate?.voucherError ?: ""
        val cartData = this@CheckoutSummaryItem.cartData
        val orderCalculateResult = this@CheckoutSummaryItem.orderCalculateResult
        val compensationDisclaimerData = this@CheckoutSummaryItem.compensationDisclaimerData
        val platformFeeData = this@CheckoutSummaryItem.platformFeeData
        val sourceTag = this@CheckoutSummaryItem.sourceTag
        val onTextChanged = this@CheckoutSummaryItem.onTextChanged
        // Reading .value during composition subscribes this item, so a new branding model
        // recomposes it; isExpanded.value below works the same way.
        val summaryBranding = this@CheckoutSummaryItem.summaryState.value
        val navigator = this@CheckoutSummaryItem.navigator
        val onPlatformFeeSelected = this@CheckoutSummaryItem.onPlatformFeeSelected
        val onOrderCalculated = this@CheckoutSummaryItem.onOrderCalculated
        val onRetry = this@CheckoutSummaryItem.onRetry
        val onErrorMessage = this@CheckoutSummaryItem.onErrorMessage
        // Callbacks are matched to BottomCart slots by these named arguments, not by their own
        // names: onOrderCalculated becomes onRefundInfoClick, onRetry becomes
        // onCompensationInfoClick, and onErrorMessage becomes onBrandingItemClick. sourceTag
        // supplies the note text.
        BottomCart(
            cart = cartData,
            orderCalculateState = orderCalculateResult,
            compensationDisclaimer = compensationDisclaimerData,
            platformFee = platformFeeData,
            noteText = sourceTag,
            onNoteTextChange = onTextChanged,
            voucherCode = orderCalculatePercentageError,
            brandingContents = summaryBranding,
            spotlightCanvasState = navigator,
            onPlatformFeeInfoClick = onPlatformFeeSelected,
            onRefundInfoClick = onOrderCalculated,
            onCompensationInfoClick = onRetry,
            onBrandingItemClick = onErrorMessage,
            showSpotlight = this@CheckoutSummaryItem.isExpanded.value,
        )
    }
}
