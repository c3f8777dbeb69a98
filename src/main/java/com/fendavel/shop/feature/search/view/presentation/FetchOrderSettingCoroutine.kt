/*
 * Loads cached order settings into the view model's bannerState: first Empty, then Loaded with the
 * data on success, or Loading on failure.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

public class FetchOrderSettingCoroutine(
    private val viewModel: SearchProductViewModel
) {

    public suspend fun run() {
        // Empty is published first, so observers see it until the cached lookup returns.
        viewModel.bannerState.value = OrderSettingState.OrderSettingEmpty
        val repo = viewModel.orderSettingRepository
        val result = repo.getCachedOrderSettings()
        if (result.isSuccess) {
            val data = result.getOrNull() as OrderSettingDataModel
            viewModel.bannerState.value = OrderSettingState.OrderSettingLoaded(data)
        } else {
            // A failed cache read leaves the banner in Loading, not in an error state.
            viewModel.bannerState.value = OrderSettingState.OrderSettingLoading
        }
    }
}
