package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.orderdata.model.OrderDetailDataModel
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel

/**
 * Bundles a modifier, payment result content and order detail. invoke, called inside a
 * composition, always renders them with PaymentResultFailed, whatever the content holds.
 */
class PaymentResultContentComposable(
    private val modifier: Modifier,
    private val paymentResult: PaymentResultContentModel,
    private val orderDetail: OrderDetailDataModel
) {
    @Composable
    operator fun invoke() {
        PaymentResultFailed(modifier, paymentResult, orderDetail)
    }
}
