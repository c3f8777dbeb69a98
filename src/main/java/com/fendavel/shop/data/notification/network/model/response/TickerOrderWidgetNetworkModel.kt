/*
 * Bundles order widgets and tickers in one model as two lists that default to empty; unlike
 * TickerNetworkModel, no field carries @SerializedName.
 */
package com.fendavel.shop.data.notification.network.model.response

data class TickerOrderWidgetNetworkModel(
    val orderWidget: List<OrderWidgetItem> = emptyList(),
    val ticker: List<TickerItem> = emptyList()
) {
    /**
     * Every field is nullable but defaults to an empty string, false or 0 rather than null.
     */
    data class OrderWidgetItem(
        val descriptionStatus: String? = "",
        val isSpecial: Boolean? = false,
        val imageUrl: String? = "",
        val isConfettiEnable: Boolean? = false,
        val customerId: Int? = 0,
        val orderId: Int? = 0,
        val status: String? = "",
        val titleStatus: String? = "",
        val isDismissed: Boolean? = false
    )

    /**
     * Has the same fields as TickerNetworkModel plus tickerUrlImage, with empty or 0 defaults
     * instead of null.
     */
    data class TickerItem(
        val tickerId: Int? = 0,
        val tickerUrlLink: String? = "",
        val tickerContent: String? = "",
        val tickerUrlImage: String? = "",
        val tickerTitle: String? = "",
        val tickerType: String? = "",
        val tickerNameLink: String? = ""
    )
}
