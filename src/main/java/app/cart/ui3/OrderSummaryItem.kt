package app.cart.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import app.cart.model.CartUIModel
import t1.toFormattedNumber
import app.overlay.onVisibilityChanged
import cart.CartViewModel
import app.cart.presentation.PromoViewModel

@Composable
fun LazyItemScope.OrderSummaryItem(
    orderSummary: CartUIModel,
    orderData: OrderCalculateDataModel?,
    onSelectionChanged: (String, Boolean) -> Unit,
    onNoteChanged: (String, String) -> Unit,
    cartRepository: CartViewModel,
    cartInfo: PromoViewModel,
) {

    // Read once per composition; the visibility modifier needs it.
    val context = LocalContext.current

    VoucherPromoSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .onVisibilityChanged(context) {
                // Runs on visibility changes, passing the whole order summary as the applied
                // voucher.
                VisibilityTracker(
                    appliedVoucher = orderSummary,
                    cartInfo = cartInfo
                )
            },
        orderSummary = orderSummary,
        promoCode = orderSummary.promoCode.orEmpty(),
        voucherDetail = orderSummary.voucherDetail.orEmpty(),
        voucherError = orderSummary.voucherError.orEmpty(),
        coins = "${orderData?.totalCoinsEarned.toFormattedNumber()} Koin",
        totalPriceCoinFmt = orderSummary.totalPriceCoinFmt.orEmpty(),
        onSelectionChanged = onSelectionChanged,
        onNoteChanged = onNoteChanged,
        voucherErrorMessage = orderData?.voucherError.orEmpty(),
        isFraud = cartRepository.userSession.getCustomerInfo()?.isFraud ?: false
    )
}
