/*
 * Holds the loyalty screen's state: the user's fraud flag, the selected tabs, the loaded loyalty
 * items and any failure.
 */
package app.loyalty.model

import com.fendavel.shop.data.cart.network.response.Loyalty

data class LoyaltyUiState(
    val isUserFraud: Boolean = false,
    val quotaLimitShouldBeShow: Int = 5,
    val selectedSpecialTab: Int = 0,
    val selectedTierTab: String = "",
    val loyaltyList: List<Loyalty> = emptyList(),
    val locationId: Int = 0,
    val failure: Throwable? = null,
    val errorCode: Int = 0
) {
    /**
     * Returns failure; to change it, copy the state with a new failure.
     */
    val error: Throwable? get() = failure
}
