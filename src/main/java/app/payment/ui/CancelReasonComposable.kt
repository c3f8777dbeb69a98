/*
 * Stores a modifier, the cancel reason list and a selection callback until invoke is called inside
 * a composition. invoke then renders them by delegating to OrderCancelReasons.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel
import com.fendavel.shop.feature.payment.view.activity.OrderCancelReasons

class CancelReasonComposable(
    private val modifier: Modifier,
    private val reasons: OrderCancelReasonDataModel,
    private val onSelected: (OrderCancelReasonItemDataModel?) -> Unit
) {
    @Composable
    operator fun invoke() {
        OrderCancelReasons(modifier, reasons, onSelected)
    }
}
