/*
 * Describes an order's tipping options: minimum and maximum tip, selectable chips and a preferred
 * payment channel. Every field is nullable and defaults to null, including the chip list and each
 * chip in it.
 */
package app.review.ui

data class OrderTippingListDataUiModel(
    val minTip: Int? = null,

    val preferredPayment: PreferredPayment? = null,

    val chips: List<ChipsItem?>? = null,

    val maxTip: Int? = null
) {
    data class ChipsItem(
        val name: String? = null,

        val type: String? = null,

        val value: Int? = null
    )

    /**
     * Several fields are typed Any?, so readers must check their type before use.
     */
    data class PreferredPayment(
        val imageUrl: String? = null,

        val minimumAmount: Any? = null,

        val pgSource: Any? = null,

        val active: Any? = null,

        val channelName: String? = null,

        val channelType: String? = null,

        val maxRange: Any? = null,

        val id: Int? = null,

        val channelCode: String? = null,

        val minRange: Any? = null
    )
}
