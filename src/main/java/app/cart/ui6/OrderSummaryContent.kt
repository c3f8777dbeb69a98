/*
 * Renders the coin summary row of the cart list from the cart model, the order calculation and the
 * user session. Visibility changes of the row go to PromoLinkClickHandler for promo tracking,
 * while phone, email and checkout events go back to the callbacks given at construction. Null text
 * fields become empty strings before they reach CoinSummary.
 */
package app.cart.ui6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.cart.model.CartUIModel
import app.cart.presentation.CoinRedeemResult
import app.cart.presentation.PromoViewModel
import app.cart.presentation.SuperCartViewModel
import app.overlay.onVisibilityChanged
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import util.orZero

class OrderSummaryContent(
    private val item: CartUIModel,
    private val controller: CoinRedeemResult,
    private val orderCalculate: OrderCalculateDataModel?,
    private val onPhoneChange: (String, Boolean) -> Unit,
    private val onEmailChange: (String, String) -> Unit,
    private val viewModel: SuperCartViewModel,
    private val onCheckout: () -> Unit,
    private val listener: PromoViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val context = LocalContext.current
        // Voucher errors come from two places: voucherError from the cart model and errorMessage
        // from the order calculation, which is empty when that calculation is null.
        // totalCoinsEarned is the earned-coin count as text followed by " Koin", e.g. 120 gives
        // "120 Koin". isFraud is false when the session has no customer info or no flag. The
        // checkout wrapper is remembered with onCheckout as its key, so it stays the same object
        // until a different lambda is passed.
        CoinSummary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .onVisibilityChanged(context, PromoLinkClickHandler(item, listener)),
            item = item,
            controller = controller,
            promoCode = item.promoCode.orEmpty(),
            voucherDetail = item.voucherDetail.orEmpty(),
            voucherError = item.voucherError.orEmpty(),
            totalCoinsEarned = orderCalculate?.totalCoinsEarned.orZero().toString() + " Koin",
            totalPriceFormat = item.totalPriceAstroCoinFmt.orEmpty(),
            onPhoneChange = onPhoneChange,
            onEmailChange = onEmailChange,
            errorMessage = orderCalculate?.voucherError.orEmpty(),
            isFraud = (viewModel.userSession.customerInfo?.isFraud)?: false,
            onCheckout = remember(onCheckout) { OnDismissCallback(onCheckout) }
        )
    }
}
