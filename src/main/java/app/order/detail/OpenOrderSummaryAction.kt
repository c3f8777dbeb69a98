package app.order.detail

import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import util.orZero
import app.launch.HomeScreenProvider
import kotlin.jvm.internal.Lambda
import order.detail.OrderDetailDataUiModel

class OpenOrderSummaryAction(
    private val activity: OrderDetailActivity,
    private val orderDetail: OrderDetailDataUiModel
) : Lambda<Unit>(1), Function1<HomeScreenProvider, Unit> {
    override fun invoke(p1: HomeScreenProvider) {
        // A null invoice gives an empty order id. A null line-item list gives an empty image and
        // "0 produk". The flag is always true.
        activity.startActivity(
            p1.getScreen().createChatFromOrderIntent(
                context = activity,
                invoice = orderDetail.orderInvoice ?: "",
                productImageUrl = orderDetail.orderLineItems?.firstOrNull()?.orderItemProductImage ?: "",
                totalProduct = "${orderDetail.orderLineItems?.size.orZero()} produk",
                flag = true
            )
        )
    }

}
