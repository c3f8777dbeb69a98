/*
 * When an order calculation result arrives, ignores its contents and reports
 * BottomSheetState.Hidden to the callback.
 */
package app.cart.ui6

import app.cart.ui2.BottomSheetState
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

class OrderCalculatedHandler(
    private val onResult: (BottomSheetState) -> Unit,
) : (OrderCalculateDataModel) -> Unit {
    override fun invoke(orderCalculateDataModel: OrderCalculateDataModel) {
        onResult(BottomSheetState.Hidden)
    }
}
