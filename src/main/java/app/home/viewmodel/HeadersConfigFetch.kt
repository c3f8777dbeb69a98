package app.home.viewmodel

import app.customer.address.HomePageStyleModel

internal class HeadersConfigFetch(private val viewModel: GlobalHomeViewModel) {
    fun execute() {
        val result = viewModel.remoteConfig.getString("rc_scheduled_delivery_style").let {
            val data: HomePageStyleModel? = viewModel.gson.fromJson(it, HomePageStyleModel::class.java)
            // A null parse result falls back to HomePageStyleModel(), so null is never posted.
            data ?: HomePageStyleModel()
        }
        viewModel.mutableBannerStateLiveData.value = result
    }
}
