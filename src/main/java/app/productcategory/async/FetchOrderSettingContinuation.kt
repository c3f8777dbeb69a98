package app.productcategory.async

import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

/**
 * Fetches order settings from the repository.
 * Stores the fetched order settings if the operation succeeds; otherwise the current settings are kept.
 */

internal suspend fun ProductCategoryViewModel.fetchOrderSetting() {
    // getOrNull turns a failed fetch into null, so no error leaves this function.
    val settings: OrderSettingDataModel? = orderSettingRepository.fetchOrderSettings().getOrNull()
    if (settings != null) orderSettingDataModel = settings
}
