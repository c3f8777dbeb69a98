/*
 * Holds a loyalty ticker's display state; the defaults give a transparent, empty banner with no
 * button.
 */
package app.loyalty.model

import androidx.compose.ui.graphics.Color

data class LoyaltyTickerUiModel(
    val backgroundColor: Color = Color.Transparent,
    val message: String = "",
    val isShowButton: Boolean = false,
    val textButton: String = "",
)
