/*
 * Wraps each OrderService call in a Kotlin Result: the response is either returned as is, passed
 * through one of the injected mappers, or rebuilt inline with null fields defaulted, and any
 * Throwable thrown by the call or the mapping becomes a failure instead of propagating. Besides
 * the network calls, one CreateOrderRequest is kept in DataStoreManager under a single key.
 * submitCreateOrder writes it, syncOrders overwrites it with an empty request, and getCachedOrders
 * reads it back. Order history is exposed as a Paging flow built over the same service.
 */
package com.fendavel.shop.data.orderdata.repository.impl

import androidx.paging.Pager
import kotlinx.coroutines.flow.first
import order.datasource.OrderHistoryPagingSource
import payment.paging.defaultPagingConfig
import app.datastore.DataStoreManager
import app.mapper.order.CreateOrderResponseMapper
import app.mapper.order.OrderCalculateMapper
import app.mapper.order.OrderCancelReasonMapper
import app.mapper.order.OrderCancelResponseMapper
import app.mapper.order.OrderDetailMapper
import app.mapper.order.PaymentStatusMapper
import app.mapper.order.ReorderMapper
import app.mapper.order.ShareReferralMapper
import app.network.base.BaseRepository
import util.orZero
import com.fendavel.shop.data.orderdata.model.CreateOrderResponseModel
import com.fendavel.shop.data.orderdata.model.DismissOrderWidgetModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonDataModel
import com.fendavel.shop.data.orderdata.model.OrderCancelResponseModel
import com.fendavel.shop.data.orderdata.model.OrderDetailDataModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.data.orderdata.model.ShareReferralDataModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderCalculateModel
import com.fendavel.shop.data.orderdata.model.TopUpOrderDataModel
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
import com.fendavel.shop.data.orderdata.network.response.ReorderNetworkModel
import com.fendavel.shop.data.orderdata.network.response.toModel
import com.fendavel.shop.data.orderdata.network.response.TopUpOrderResponse
import com.fendavel.shop.data.orderdata.network.service.OrderService
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.runBlocking
import retrofit2.http.Body

/**
 * Mappers are injected per response type. orderService and dataStoreManager are internal rather
 * than private, so other code in the module can reach them directly.
 */
class OrderDataRepositoryImpl(
    private val orderCalculateMapper: OrderCalculateMapper,
    private val shareReferralNetworkDataMapper: ShareReferralMapper,
    private val orderCancelReasonMapper: OrderCancelReasonMapper,
    private val paymentStatusMapper: PaymentStatusMapper,
    private val createOrderMapper: CreateOrderResponseMapper,
    private val orderCancelResponseMapper: OrderCancelResponseMapper,
    internal val orderService: OrderService,
    private val orderDetailNetworkDataMapper : OrderDetailMapper,
    private val reorderMapper: ReorderMapper,
    internal val dataStoreManager: DataStoreManager
) : BaseRepository(), OrderDataRepository {


    companion object {
        /**
         * This is the only key this class uses. submitCreateOrder, syncOrders and getCachedOrders
         * all read or write this same slot, so changing it splits the writers from the reader.
         */
        private const val KEY_SAVED_ORDER = "key_saved_order"
    }

    /**
     * Returns the service response unmapped, so callers receive the network type
     * OngoingOrderResponse directly.
     */
    override suspend fun getOngoingOrder(): Result<OngoingOrderResponse>  {
        return try {
                val response = orderService.getOngoingOrder()
                success(response)
        } catch (ex: Throwable) {
            failure(ex)
        }
    }

    override suspend fun submitCreateOrder(
        submitCreateOrder: CreateOrderRequest
    ) {
        // Makes no network request; the request is only persisted locally, where getCachedOrders
        // can read it back.
        dataStoreManager.save(KEY_SAVED_ORDER, submitCreateOrder)
    }

    /**
     * Pager needs a fresh PagingSource after each invalidation, so the factory builds a new
     * OrderHistoryPagingSource every time instead of reusing one.
     */
    override fun observeOrderFlow(orderId: String?) =
        Pager(
            config = defaultPagingConfig(),
            pagingSourceFactory = { OrderHistoryPagingSource(orderService, orderId.orEmpty()) },
        ).flow

    override suspend fun getCancelOrderReason(): Result<OrderCancelReasonDataModel> {
       return try {
           // This local val shadows the orderService property. A Kotlin local is not in scope
           // inside its own initializer, so the right-hand side still calls the property. From the
           // next line on, though, the name means the response.
           val orderService = orderService.cancelOrderReason()
           orderCancelReasonMapper.mapReasons(orderService).let {
               success(it)
           }
            } catch (ex: Throwable) {
               failure(ex)
           }
    }
    override suspend fun createOrder(
        createOrder: CreateOrderRequest
    ): Result<CreateOrderResponseModel> {
        return try {
            // The first argument is a fixed string literal passed straight to the service.
            // createCardOrder passes the same literal, while the detail, calculate and
            // payment-status calls each pass their own.
            val orderService = orderService.createOrder(
                "1.9.10",
                createOrderRequest = createOrder
            )
            createOrderMapper.mapResponse(orderService).let { success(it) }
        }catch (ex: Throwable) {
            failure(ex)
        }
    }


    override suspend fun createCardOrder(
        createOrder: CardCreateOrderRequest,
    ): Result<CreateOrderResponseModel> {
        return try {
            // The card request goes to the same service call and the same createOrderMapper as
            // createOrder, so both methods yield the same CreateOrderResponseModel shape.
            val orderService = orderService.createOrder(
                "1.9.10",
                createOrderRequest = createOrder
            )
            createOrderMapper.mapResponse(orderService).let { success(it) }
        }catch (ex: Throwable) {
            failure(ex)
        }
    }

    override suspend fun syncOrders() {
        // Writes a default-constructed CreateOrderRequest under the saved-order key. After this,
        // getCachedOrders reads back whatever getModel yields for that empty request, not the
        // order previously stored by submitCreateOrder.
        dataStoreManager.save(
            KEY_SAVED_ORDER, CreateOrderRequest(),
        )
    }

    override suspend fun cancelOrder(
        id: Int,
        cancelRequest: OrderCancelRequest,
    ): Result<OrderCancelResponseModel> {
        return try {
            val orderService = orderService.cancelOrder(
                orderId = id,
                orderCancelRequest = cancelRequest)
            // A null response or a null message both become an empty-string message, so success
            // never carries a null here.
            success(OrderCancelResponseModel(orderService?.message ?: ""))
        }catch (ex: Throwable) {
            failure(ex)
        }
    }

    /**
     * runBlocking suspends nothing. The calling thread waits until the DataStore flow emits its
     * first value, and that value is returned.
     */
    override fun getCachedOrders(): CreateOrderRequest? =
        runBlocking { dataStoreManager.getModel(CreateOrderRequest::class.java, KEY_SAVED_ORDER).first() }

    /**
     * This hits the same endpoint as fetchOrderDetail but returns the unmapped network model.
     */
    override suspend fun fetchOrderDetailNetwork(
        orderId: Int
    ): Result<OrderDetailNetworkModel>  {
        return try {
            // The result is not mapped. The literal "1.9.8" matches the one fetchOrderDetail
            // sends, so the two methods stay on the same endpoint.
            val response =orderService.fetchOrderDetails("1.9.8", orderId =orderId)
            success(response)
        }catch (ex: Throwable) {
            failure(ex)
        }

    }

    /**
     * This fetches the same data as fetchOrderDetailNetwork and then maps it to the domain model. A
     * mapper exception is also turned into a failure.
     */
    override suspend fun fetchOrderDetail(
        orderId: Int
    ): Result<OrderDetailDataModel> {
        return try {
            val response = orderService.fetchOrderDetails("1.9.8", orderId =orderId)
            // If the mapper throws, the exception is caught below and returned as a failure, just
            // like a network error.
            val network = orderDetailNetworkDataMapper.map(response)
            success(network)
        } catch (ex: Throwable) {
            failure(ex)
        }

    }

    override suspend fun fetchOrderCalculate(
        @Body request: OrderCalculateRequest
    ): Result<OrderCalculateDataModel> {
        return try {
            // The literal passed here differs from the create and detail calls. Each service
            // method takes its own fixed first argument.
            val response = orderService.fetchOrderCalculate("1.9.9", orderCalculateRequest = request)
            val mapCalculate = orderCalculateMapper.mapCalculate(response)
            success(mapCalculate)
        }catch (ex: Throwable) {
            failure(ex)
        }
    }

    override suspend fun fetchShareReferral(): Result<ShareReferralDataModel> {
       return try {
           val response = orderService.fetchShareReferral()
           // A null response still yields success, with null message and url.
           val shareReferralDataModel = ShareReferralDataModel(response?.message, response?.url)
           success(shareReferralDataModel)
       }catch (ex: Throwable) {
           failure(ex)
       }
    }

    override suspend fun fetchPaymentStatus(orderId: Int): Result<PaymentStatusDataModel>  {
        return try {
            // paymentStatusMapper.convert turns the network response into PaymentStatusDataModel.
            // A throw from either the call or the conversion ends up as failure.
            val response = orderService.fetchPaymentStatus("1.9.5", orderId = orderId)
            val paymentStatusNetworkModel= paymentStatusMapper.convert(response)
            success(paymentStatusNetworkModel)
        }catch (ex: Throwable) {
            failure(ex)
        }
    }

    override suspend fun calculateTopUpOrder(
        request: TopUpOrderCalculateRequest
    ): Result<TopUpOrderCalculateModel> {
        return try {
            val response = orderService.fetchTopUpCalculateOrder(request)
            // Mapping is done by the toModel extension from the response package, not by an
            // injected mapper.
            val topUpCalculateModel = response.toModel()
            success(topUpCalculateModel)
        } catch (ex: Throwable) {
            failure(ex)
        }
    }

    override suspend fun createTopUpOrder(
        request: TopUpOrderRequest
    ): Result<TopUpOrderModel> {
        return try {
            val response: TopUpOrderResponse = orderService.createTopUpOrder(request)
            // A null order yields a default TopUpOrderDataModel. Otherwise each null field is
            // replaced: invoice and orderType become "" and id becomes 0 through orZero. For
            // example, an order with invoice "A1", id null and orderType null becomes invoice
            // "A1", id 0, orderType "".
            val orderData = response.order?.let { order ->
                TopUpOrderDataModel(
                    invoice = order.invoice.orEmpty(),
                    id      = order.id.orZero(),
                    orderType = order.orderType.orEmpty()
                )
            } ?: TopUpOrderDataModel()
            success(TopUpOrderModel(order = orderData))
        } catch (ex: Throwable) {
            failure(ex)
        }
    }

    override suspend fun reorder(
        request: ReorderRequest
    ): Result<ReorderDataModel> {
        return try {
            // The service result is typed nullable here. A null response still succeeds and falls
            // through to an empty message below.
            val response: ReorderNetworkModel? = orderService.reorder(request)
            success(ReorderDataModel(message = response?.message ?: ""))
        } catch (ex: Throwable) {
            failure(ex)
        }
    }


    override suspend fun dismissOrderWidget(orderId: Int) : Result<DismissOrderWidgetModel>  {
        return try {
            // The service already returns DismissOrderWidgetModel, so it is wrapped in success
            // without mapping.
            val response= orderService.dismissOrderWidget(orderId)
            success(response)
        }catch (ex: Throwable) {
            failure(ex)
        }

    }

}
