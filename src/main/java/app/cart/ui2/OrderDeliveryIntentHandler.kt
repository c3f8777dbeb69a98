/*
 * Prepares the add-card payment intent from a CheckoutResult and stores it in the shared holder.
 * The order's total payment is passed through ValueUtils.doubleOrZero. A null order model gives a
 * null total before that conversion.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import kotlin.jvm.internal.Ref
import checkout.CheckoutResult
import util.ValueUtils

class OrderDeliveryIntentHandler(
    val intentHolder: Ref.ObjectRef<Intent>,
    val context: Context,
    val orderModel: OrderCalculateDataModel?,
) : Function1<CheckoutResult, Unit> {
    override fun invoke(it: CheckoutResult) {
        val paymentIntentFactory = it.intentFactory()
        intentHolder.element = paymentIntentFactory.addCardIntent(
            context,
            ValueUtils.doubleOrZero(orderModel?.totalPayment)
        )
    }
}
