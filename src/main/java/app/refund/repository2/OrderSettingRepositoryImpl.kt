package app.refund.repository2

import app.datastore.DataStoreManager
import app.mapper.order.OrderSettingMapper
import app.util.ArrayUtils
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
     * Any exception thrown while reading the store is returned as a failed Result instead of being
     * thrown.
     */
    override suspend fun getCacheOrderSetting(): Result<OrderSettingDataModel> {
        return runCatching {
            ArrayUtils.awaitFirst(
                dataStoreManager.observe(
                    OrderSettingDataModel::class.java,
                    KEY_ORDER_SETTING,
                )
            )
        }
    }

    /**
     * getOrderSetting and fetchOrderSetting send the same request with the same mapping; neither
     * writes the result to the cache.
     */
    override suspend fun getOrderSetting(): Result<OrderSettingDataModel> {
        return runCatching {
            orderSettingService.getOrderSetting(DEFAULT_APP_VERSION)
                .let(orderSettingMapper::toOrderSettingDataModel)
        }
    }

    override suspend fun fetchOrderSetting(): Result<OrderSettingDataModel> {
        return runCatching {
            orderSettingService.getOrderSetting(DEFAULT_APP_VERSION)
                .let(orderSettingMapper::toOrderSettingDataModel)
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
