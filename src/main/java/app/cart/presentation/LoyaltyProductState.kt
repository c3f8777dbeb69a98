/*
 * Immutable UI state for the loyalty product section. The defaults describe an idle screen with no
 * failure text, empty item lists and blank messages.
 */
package app.cart.presentation

import app.cart.model.LoyaltyItemUiModel

data class LoyaltyProductState(
    val isIdle: Boolean = true,
    val isLoading: Boolean = false,
    val failure: String = "",
    val content: LoyaltyUiContent = LoyaltyUiContent()
) {
    data class LoyaltyUiContent(
        val recommendation: List<LoyaltyItemUiModel> = listOf(),
        val entries: List<LoyaltyItemUiModel> = listOf(),
        val tickerMessage: String = "",
        val titleMessage: String = ""
    )
}
