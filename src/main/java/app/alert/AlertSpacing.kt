/*
 * Holds one spacing value per alert style, and DefaultAlertSpacing always takes
 * ChipDimens.largeSpacing.
 */
package app.alert

import androidx.compose.ui.graphics.painter.Painter
import theme.ChipDimens

// Spacing configuration for alert components
sealed class AlertSpacing(val spacing: Float) {
    class DefaultAlertSpacing(painter: Painter) : AlertSpacing(
        spacing = ChipDimens.largeSpacing
    )
}
