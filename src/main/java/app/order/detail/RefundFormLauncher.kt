/*
 * Given a HomeScreenProvider, opens the care web page, with show_refund_form set to
 * showRefundForm, and starts the result from the activity. When useForm is true, the order web
 * view also receives the invoice, the first line item's image and a count such as "3 produk" for
 * three items; a null invoice or image gives empty text. When useForm is false, only the plain web
 * view with that page is opened.
 */
package app.order.detail

import com.fendavel.shop.feature.order.presentation.details.OrderDetailActivity
import util.orZero
import app.launch.HomeScreenProvider
import kotlin.jvm.internal.Lambda
import order.detail.OrderDetailDataUiModel

class RefundFormLauncher(
    private val activity: OrderDetailActivity,
    private val orderDetail: OrderDetailDataUiModel,
    private val useForm: Boolean,
    private val showRefundForm: Boolean
) : Lambda<Unit>(1), Function1<HomeScreenProvider, Unit> {
    override fun invoke(p1: HomeScreenProvider) {
        val intent = if (useForm) {
            p1.getScreen().createOrderWebViewIntent(
                context = activity,
                url = "https://shop.example/care?show_refund_form=$showRefundForm",
                invoice = orderDetail.orderInvoice ?: "",
                productImageUrl = orderDetail.orderLineItems?.firstOrNull()?.orderItemProductImage ?: "",
                totalProduct = "${orderDetail.orderLineItems?.size.orZero()} produk"
            )
        } else {
            p1.getScreen().createWebViewIntent(
                context = activity,
                url = "https://shop.example/care?show_refund_form=$showRefundForm"
            )
        }

        activity.startActivity(intent)
    }

}
