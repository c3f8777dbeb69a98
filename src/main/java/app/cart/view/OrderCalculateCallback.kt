/*
 * Callback for an order calculation result. It ignores the calculated model and sets the bottom
 * sheet to Hidden.
 */
package app.cart.view

import app.cart.ui2.BottomSheetState
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

class OrderCalculateCallback(
    private val callback: (BottomSheetState) -> Unit,
) : Function1<OrderCalculateDataModel, Unit> {
    override fun invoke(orderCalculateModel: OrderCalculateDataModel) {
        callback(BottomSheetState.Hidden)
    }
}
