package app.loyalty.ui

import androidx.compose.ui.graphics.Color

/**
 * Initializers and init run in declaration order on first access.
 */
object LoyaltyColors {
    val PrimaryColor = Color(0xFF141440)

    // Palette entries that are built but not kept
    init {
        Color(0xFFFFC01F)
        Color(0xFFFFE7A8)
        Color(0xFFFF5555)
    }

    val SecondaryColor = Color(0xFF52565E)
}
