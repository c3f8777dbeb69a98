package app.routing

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import app.banner.model.BannerData
import app.banner2.BannerState
import app.order.history2.OrderHistoryScreen
import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import com.fendavel.shop.feature.order.presentation.productreview.view.ProductReviewActivity
import com.fendavel.shop.feature.order.presentation.tipping.TippingActivity
import t1.OrderIntents

/**
 * The order feature's hub (OrderModule binds it): the orders tab content and the order screens'
 * intents.
 */
class BackgroundModifiers : BannerState, OrderIntents {
    override val banner: BannerData = object : BannerData {
        @Composable
        override fun render() {
            OrderHistoryScreen()
        }
    }

    override val modifier: OrderIntents get() = this

    override fun createIntent(context: Context, orderId: Int): Intent = getOrderDetailIntent(context, orderId, false)

    override fun getOrderDetailIntent(context: Context, orderId: Int, fromPayment: Boolean): Intent =
        Intent(context, OrderDetailActivity::class.java)
            .putExtra("orderId", orderId)
            .putExtra("fromPayment", fromPayment)

    /** The rate-and-tip page of [orderId] (TippingActivity), opened with the rating [type] and the link's [status]. */
    override fun getOrderTrackingIntent(context: Context, type: Int, orderId: Int, status: String): Intent =
        Intent(context, TippingActivity::class.java)
            .putExtra("extra_order_id", orderId)
            .putExtra("extra_rating_score", type)
            .putExtra("extra_status", status)

    override fun reviewIntent(context: Context, orderId: Int, isEntryPoint: Boolean): Intent =
        Intent(context, ProductReviewActivity::class.java)
            .putExtra("order_id", orderId)
            .putExtra("is_entry_point", isEntryPoint)

    override fun createIntent(context: Context, oldId: Int, currentId: Int, judulBanner: String): Intent =
        getOrderTrackingIntent(context, currentId, oldId, "")
}
