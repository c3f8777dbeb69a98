package app.home.viewmodel

import app.customer.address.HomePageStyleModel

internal class HeadersConfigFetch(private val viewModel: GlobalHomeViewModel) {
    fun execute() {
        val result = viewModel.remoteConfig.getString("rc_scheduled_delivery_style").let {
            val data: HomePageStyleModel? = viewModel.gson.fromJson(HomePageStyleModel::class.java, it)
            // A null parse result falls back to HomePageStyleModel(0), so null is never posted.
            data ?: HomePageStyleModel(0)
        }
        viewModel.mutableBannerStateLiveData.value = result
    }
}
