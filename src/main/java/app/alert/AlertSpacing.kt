package app.alert

import o1.c_2
import theme.ChipDimens

// Spacing configuration for alert components
sealed class AlertSpacing(val spacing: Float) {
    /**
     * Always uses ChipDimens.largeSpacing, the same value as CustomVariant's icon spacing.
     */
    class DefaultAlertSpacing(painter: c_2) : AlertSpacing(
        spacing = ChipDimens.largeSpacing
    )
}
