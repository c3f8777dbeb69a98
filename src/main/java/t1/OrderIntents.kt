package t1

import android.content.Context
import android.content.Intent

/** The order screens' intents, as the order feature's hub hands them to the order deep links. */
interface OrderIntents {
    fun getOrderDetailIntent(context: Context, orderId: Int, fromPayment: Boolean): Intent

    fun getOrderTrackingIntent(context: Context, type: Int, orderId: Int, status: String): Intent

    /** The review screen of the order. */
    fun reviewIntent(context: Context, orderId: Int, isEntryPoint: Boolean): Intent

    /** The feedback screen of an order, opened with the rating given (oldId = order, currentId = rating): the rate-and-tip page. */
    fun createIntent(context: Context, oldId: Int, currentId: Int, judulBanner: String): Intent
}
