/*
 * Shows the voucher and promo section of the cart summary. Its texts come from CartUIModel and the
 * optional OrderCalculateDataModel, with null strings replaced by empty ones. Visibility changes
 * go to a DeliveryInfoToggle built from the cart data and PromoViewModel. Whether coins show is
 * read from the customer's fraud flag in CartViewModel's user session.
 */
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
import util.ValueUtils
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

    val context = LocalContext.current

    VoucherPromoSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .onVisibilityChanged(context) {
                // A fresh DeliveryInfoToggle is built on every visibility callback and invoked
                // immediately with that callback's argument.
                DeliveryInfoToggle(
                    cartData = orderSummary,
                    deliveryInfoController = cartInfo
                )(it)
            },
        cartUIModel = orderSummary,
        voucherText = orderSummary.promoCode.orEmpty(),
        subtitle = orderSummary.voucherDetail.orEmpty(),
        totalText = orderSummary.voucherError.orEmpty(),
        discountValue = "${ValueUtils.formatNumber(orderData?.totalCoinsEarned)} Koin",
        koinText = orderSummary.totalPriceAstroCoinFmt.orEmpty(),
        onChooseVoucher = onSelectionChanged,
        onDeleteVoucher = onNoteChanged,
        voucherCode = orderData?.voucherError.orEmpty(),
        showCoin = cartRepository.userSession.getCustomerInfo()?.isFraud ?: false
    )
}
