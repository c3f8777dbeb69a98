/*
 * Contract for order tipping, comment reviews, refund eligibility checks and order review
 * submission. Each call suspends and reports its outcome as a Result, so callers handle success
 * and failure through one type.
 */
package order.datasource

import com.fendavel.shop.data.orderdata.model.RefundEligibilityDataModel
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import com.fendavel.shop.data.orderdata.network.request.RefundEligibilityRequest
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingListNetworkModel
import com.fendavel.shop.data.orderdata.network.response.OrderTippingResponse
import com.fendavel.shop.data.orderdata.network.response.SuccessSubmitReviewDataModel

interface OrderReviewRepository {
    /**
     * The three tipping calls wrap a nullable payload, so a success can still carry null and
     * callers must check for it.
     */
    suspend fun getOrderTipping(orderId: Int): Result<OrderTippingResponse?>
    suspend fun getOrderTippingList(): Result<OrderTippingListNetworkModel?>
    suspend fun submitOrderTipping(orderTipping: OrderTippingRequest): Result<OrderTippingResponse?>
    /**
     * The comment review payload is also nullable inside a successful Result.
     */
    suspend fun getCommentReviews(): Result<CommentReviewNetworkModel?>
    /**
     * Unlike the tipping and comment calls, the eligibility check and the review submission return
     * non-null models on success.
     */
    suspend fun checkRefundEligibility(
        refundType: Int,
        refundEligibilityRequest: RefundEligibilityRequest
    ): Result<RefundEligibilityDataModel>
    /**
     * The order id is passed separately from the request body.
     */
    suspend fun submitOrderReview(orderId: Int, orderReviewRequest: OrderReviewRequest): Result<SuccessSubmitReviewDataModel>
}
