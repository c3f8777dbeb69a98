/*
 * Order setting state: idle before a request, loading, the loaded setting model, or empty.
 */
package app.state.results

import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

sealed class OrderSettingState{
    object Idle : OrderSettingState()
    object Loading : OrderSettingState()
    class Success(val orderSetting: OrderSettingDataModel) : OrderSettingState()
    object Empty : OrderSettingState()
}
