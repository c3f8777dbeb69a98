/*
 * Exposes order tipping, review comments, review submission and refund eligibility as suspend
 * functions that return Result, each forwarding one call to the injected TippingService. Every
 * method wraps its service call in try/catch, so any Throwable becomes Result.failure instead of
 * propagating to the caller. Success values pass through unchanged, except refund eligibility,
 * which is converted with toDataModel. The only state is the service reference, so the calls need
 * no particular order.
 */
package app.refund.repository2

import app.network.base.BaseRepository
import com.fendavel.shop.data.orderdata.model.RefundEligibilityDataModel
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import com.fendavel.shop.data.orderdata.network.request.RefundEligibilityRequest
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingListNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingResponse
import com.fendavel.shop.data.orderdata.network.response.SuccessSubmitReviewDataModel
import com.fendavel.shop.data.orderdata.network.response.toDataModel
import com.fendavel.shop.data.orderdata.network.service.TippingService
import order.datasource.OrderReviewRepository

class TippingRepositoryImpl constructor(
    private val tippingService: TippingService
) : BaseRepository(), OrderReviewRepository {
    override suspend fun getOrderTipping(orderId: Int): Result<OrderTippingResponse> {
        return try {
            Result.success(tippingService.cancelOrderTipping(orderId))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getCommentReviews(): Result<CommentReviewNetworkModel> {
        return try {
            // The fixed "1.9.5" string goes in as the first argument. submitOrderReview passes the
            // same literal, so changing one without the other makes the two calls differ.
            Result.success(tippingService.fetchOrderReviewComment("1.9.5"))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The request is forwarded as is with no checks here, so callers must supply a complete
     * OrderTippingRequest.
     */
    override suspend fun submitOrderTipping(request: OrderTippingRequest): Result<OrderTippingResponse> {
        return try {
            Result.success(tippingService.submitOrderTipping(request))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun submitOrderReview(
        orderId: Int,
        reviewRequest: OrderReviewRequest
    ): Result<SuccessSubmitReviewDataModel> {
        return try {
            // orderId goes second, after the same fixed string that getCommentReviews sends.
            Result.success(tippingService.submitOrderReview("1.9.5", orderId, reviewRequest))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getOrderTippingList(): Result<OrderTippingListNetworkModel> {
        return try {
            Result.success(tippingService.fetchOrderTipping())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun checkRefundEligibility(
        orderNumber: Int,
        request: RefundEligibilityRequest
    ): Result<RefundEligibilityDataModel> {
        return try {
            // The conversion runs inside the try, so an exception thrown by toDataModel also
            // becomes Result.failure.
            Result.success(tippingService.fetchRefundEligibility(orderNumber, request).toDataModel())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
