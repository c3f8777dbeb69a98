/*
 * Defines the data-layer contract for orders above the network services, where most calls are
 * suspend functions returning domain models wrapped in Result so callers receive success or
 * failure as a value. observeOrderFlow instead returns a Flow of PagingData for history, and
 * getCachedOrders is a synchronous read of a CreateOrderRequest that may be absent. Several
 * results are nullable inside Result (ongoing order, top-up calculation, cancel reasons), so a
 * success can still carry no value. No version header appears in these signatures, so the value
 * the services need is left to implementations.
 */
package com.fendavel.shop.data.orderdata.repository

import com.fendavel.shop.data.orderdata.model.CreateOrderResponseModel
import com.fendavel.shop.data.orderdata.model.DismissOrderWidgetModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelResponseModel
import com.fendavel.shop.data.orderdata.model.OrderDetailDataModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderModel
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.orderdata.network.request.OrderCalculateRequest
import com.fendavel.shop.data.orderdata.network.request.OrderCancelRequest
import com.fendavel.shop.data.orderdata.network.request.ReorderRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderCalculateRequest
import com.fendavel.shop.data.orderdata.network.request.TopUpOrderRequest
import com.fendavel.shop.data.orderdata.network.response.OngoingOrderResponse
import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import com.fendavel.shop.data.orderdata.network.response.ReorderDataModel
import androidx.paging.PagingData
import com.fendavel.shop.data.orderdata.network.response.OrderHistoryNetworkModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body

interface OrderDataRepository {

    /**
     * Takes no arguments and returns Unit.
     */
    suspend fun syncOrders()

    /**
     * Takes a nullable phone number, and its pages hold the raw OrderHistoryNetworkModel rather
     * than a mapped data model.
     */
    fun observeOrderFlow(phoneNumber: String?): Flow<PagingData<OrderHistoryNetworkModel>>

    /**
     * Not a suspend function, so it cannot wait on the network; a null return means there is no
     * cached request.
     */
    fun getCachedOrders(): CreateOrderRequest?

    suspend fun cancelOrder(
        orderId: Int, orderCancelRequest: OrderCancelRequest
    ): Result<OrderCancelResponseModel>

    /**
     * Kept as a separate name from createCardOrder rather than an overload, matching the two
     * OrderService.createOrder bodies.
     */
    suspend fun createOrder(createOrderRequest: CreateOrderRequest): Result<CreateOrderResponseModel>


    suspend fun createCardOrder(createOrderRequest: CardCreateOrderRequest): Result<CreateOrderResponseModel>

    /**
     * Fetch order details
     */
    suspend fun fetchOrderDetail(orderId: Int): Result<OrderDetailDataModel>

    /**
     * Returns the unmapped network model, whereas fetchOrderDetail returns OrderDetailDataModel
     * for the same id.
     */
    suspend fun fetchOrderDetailNetwork(orderId: Int): Result<OrderDetailNetworkModel>

    suspend fun reorder(orderReorderRequest: ReorderRequest): Result<ReorderDataModel>

    /**
     * Returns Unit rather than Result, so it reports no response to its caller.
     */
    suspend fun submitCreateOrder(orderRequest: CreateOrderRequest)

    suspend fun fetchOrderCalculate(@Body orderCalculateRequest: OrderCalculateRequest): Result<OrderCalculateDataModel>

    suspend fun fetchShareReferral(): Result<ShareReferralDataModel>

    suspend fun fetchPaymentStatus(orderId: Int): Result<PaymentStatusDataModel>

    /**
     * A successful Result may still hold null.
     */
    suspend fun getOngoingOrder(): Result<OngoingOrderResponse?>

    /*
    Creates a top-up order.
*/

    suspend fun createTopUpOrder(createOrderRequest: TopUpOrderRequest): Result<TopUpOrderModel>


    /**
     * A successful Result may still hold null, unlike createTopUpOrder, whose model is non-null.
     */
    suspend fun calculateTopUpOrder(topUpOrderCalculateRequest: TopUpOrderCalculateRequest): Result<TopUpOrderCalculateModel?>


    /**
     * A successful Result may still hold null.
     */
    suspend fun getCancelOrderReason(): Result<OrderCancelReasonDataModel?>

    suspend fun dismissOrderWidget(orderId: Int): Result<DismissOrderWidgetModel>
}
