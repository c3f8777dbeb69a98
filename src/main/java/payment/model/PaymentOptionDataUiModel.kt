/*
 * Holds the UI data for payment options: an optional list of channels whose fields all default to
 * null, so any subset of fields can be set.
 */
package payment.model

data class PaymentOptionDataUiModel(
    val paymentChannels: List<PaymentChannelItem>? = null
) {
    data class PaymentChannelItem(
        val minimumAmount: String? = null,
        val subName: String? = null,
        val id: Int? = null,
        val imageUrl: String? = null,
        val code: String? = null,
        val discountAmount: Int? = null,
        val name: String? = null,
        val balance: Int? = null,
        val activeStatus: Boolean? = null
    ) {
        /**
         * Returns a copy and leaves the item unchanged; passing null clears the balance.
         */
        companion object {
            /** The same channel showing [balance]. */
            fun withBalance(item: PaymentChannelItem, balance: Int?) = item.copy(balance = balance)
        }
    }

}
