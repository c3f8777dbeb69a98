package reviewpresentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.getDisplayMessage
import app.order.tipping.ReorderUseCase
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import com.fendavel.shop.data.orderdata.network.response.CommentReviewNetworkModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import order.datasource.OrderReviewRepository
import order.detail.OrderDetailDataUiModel
import order.mapper.OrderDetailMapper

/** Where the review of an order's products stands: not sent, on its way, sent (the backend's thanks), or refused. */
sealed class ProductReviewState {
    object Idle : ProductReviewState()
    object Sending : ProductReviewState()
    class Sent(val message: String) : ProductReviewState()
    class Failed(val message: String) : ProductReviewState()
}

/**
 * The product review of an order (ProductReviewActivity): the order's products, a 1-5 rating with the review comments
 * that fit it, sending the review (POST api/order-review/{orderId}), and buying well-rated products again.
 */
class ProductReviewViewModel(
    private val orderRepository: OrderDataRepository,
    private val reviewRepository: OrderReviewRepository,
    private val reorderUseCase: ReorderUseCase,
    private val orderDetailMapper: OrderDetailMapper,
) : ViewModel() {
    private var orderId = 0

    /** The order under review; null until loaded. */
    val order = MutableStateFlow<OrderDetailDataUiModel?>(null)

    /** The rating given, 0 while none. */
    val rateState = MutableStateFlow(0)

    /** The review comments the backend offers, good and bad. */
    val comments = MutableStateFlow(CommentReviewNetworkModel())

    /** Ids of the comments picked for the review. */
    val selectedComments = MutableStateFlow<Set<Int>>(emptySet())

    val reviewSubmitState = MutableStateFlow<ProductReviewState>(ProductReviewState.Idle)

    /** The answer to "buy again": the backend's message, or why it refused. */
    val cartMessage = MutableStateFlow<String?>(null)

    fun loadReviewState(orderId: Int) {
        this.orderId = orderId
        reviewSubmitState.value = ProductReviewState.Idle
    }

    /** Loads the order: its products and the rating it already has. */
    fun loadReviewDetails(orderId: Int) {
        viewModelScope.launch {
            orderRepository.fetchOrderDetailNetwork(orderId).map(orderDetailMapper::map).onSuccess { detail ->
                order.value = detail
                rateState.value = detail.orderReview?.scoreReview?.toIntOrNull() ?: rateState.value
            }.onFailure { reviewSubmitState.value = ProductReviewState.Failed(it.getDisplayMessage()) }
        }
    }

    /** Loads the review comments offered for the products. */
    fun loadProductInfo() {
        viewModelScope.launch {
            reviewRepository.getCommentReviews().onSuccess { comments.value = it ?: CommentReviewNetworkModel() }
        }
    }

    /** A new rating drops the comments picked for the old one. */
    fun rate(score: Int) {
        if (score != rateState.value && reviewSubmitState.value is ProductReviewState.Sent) {
            reviewSubmitState.value = ProductReviewState.Idle
        }
        rateState.value = score
        selectedComments.value = emptySet()
    }

    fun toggleComment(id: Int) {
        selectedComments.value = selectedComments.value.let { if (id in it) it - id else it + id }
    }

    fun submitReview() {
        if (rateState.value == 0 || reviewSubmitState.value == ProductReviewState.Sending) return
        reviewSubmitState.value = ProductReviewState.Sending
        viewModelScope.launch {
            reviewRepository.submitOrderReview(orderId, OrderReviewRequest(rateState.value, null, selectedComments.value.toList()))
                .onSuccess { reviewSubmitState.value = ProductReviewState.Sent(it.message.orEmpty()) }
                .onFailure { reviewSubmitState.value = ProductReviewState.Failed(it.getDisplayMessage()) }
        }
    }

    /** Puts the order's products back in the cart once a good rating (4 or 5) has been sent. */
    fun addToCheckout(rating: Int, submitted: ProductReviewState) {
        val products = order.value?.orderLineItems?.filterNotNull().orEmpty()
        if (rating < 4 || submitted !is ProductReviewState.Sent || products.isEmpty()) return
        viewModelScope.launch {
            reorderUseCase(products, false)
                .onSuccess { cartMessage.value = it.message }
                .onFailure { cartMessage.value = it.getDisplayMessage() }
        }
    }
}
