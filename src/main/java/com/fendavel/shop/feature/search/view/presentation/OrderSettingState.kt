/*
 * Order setting loading lifecycle: idle, loading and empty singletons, and a loaded state whose
 * order setting may still be null.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

sealed class OrderSettingState {
    object OrderSettingIdle : OrderSettingState()

    object OrderSettingLoading : OrderSettingState()

    object OrderSettingEmpty : OrderSettingState()

    class OrderSettingLoaded(val orderSetting: OrderSettingDataModel?) : OrderSettingState()
}
