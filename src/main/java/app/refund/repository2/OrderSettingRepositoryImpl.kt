package app.refund.repository2

import app.datastore.DataStoreManager
import app.mapper.order.OrderSettingMapper
import kotlinx.coroutines.flow.first
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.orderdata.network.service.OrderSettingService
import order.datasource.OrderSettingRepository

class OrderSettingRepositoryImpl (
    private val orderSettingService: OrderSettingService,
    private val orderSettingMapper: OrderSettingMapper,
    private val dataStoreManager: DataStoreManager
) : OrderSettingRepository {

    override suspend fun saveOrderSettings(model: OrderSettingDataModel) {
        dataStoreManager.save(KEY_ORDER_SETTING, model)
    }

    /**
     * Any exception thrown while reading the store, or nothing stored, is returned as a failed
     * Result instead of being thrown.
     */
    override suspend fun getCachedOrderSettings(): Result<OrderSettingDataModel> {
        return runCatching {
            requireNotNull(
                dataStoreManager.getModel(
                    OrderSettingDataModel::class.java,
                    KEY_ORDER_SETTING,
                ).first()
            )
        }
    }

    /**
     * getOrderSettings and fetchOrderSettings send the same request with the same mapping; neither
     * writes the result to the cache.
     */
    override suspend fun getOrderSettings(): Result<OrderSettingDataModel> {
        return runCatching {
            orderSettingService.getOrderSetting(DEFAULT_APP_VERSION)
                .let(orderSettingMapper::map)
        }
    }

    override suspend fun fetchOrderSettings(): Result<OrderSettingDataModel> {
        return runCatching {
            orderSettingService.getOrderSetting(DEFAULT_APP_VERSION)
                .let(orderSettingMapper::map)
        }
    }

    private companion object {
        const val KEY_ORDER_SETTING = "orderSetting"
        /**
         * A fixed value sent as the app version on every settings request; it is not read from the
         * build.
         */
        const val DEFAULT_APP_VERSION = "1.9.7"
    }
}
