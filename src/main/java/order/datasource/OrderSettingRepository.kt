/*
 * Contract for order settings: three suspending reads that each return a Result, plus a save that
 * returns no result.
 */
package order.datasource

import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

interface OrderSettingRepository {
    suspend fun saveOrderSettings(setting: OrderSettingDataModel)
    suspend fun getOrderSettings(): Result<OrderSettingDataModel>
    suspend fun getCachedOrderSettings(): Result<OrderSettingDataModel>
    suspend fun fetchOrderSettings(): Result<OrderSettingDataModel>
}
