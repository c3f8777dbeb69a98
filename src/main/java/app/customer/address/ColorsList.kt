package app.customer.address

import androidx.compose.ui.graphics.Color

/**
 * Equality compares each colour in order.
 */
data class ColorsList(val items: List<Color>)
