package app.alert

import androidx.compose.ui.graphics.painter.Painter
import theme.ChipDimens

// Alert variants that set the icon spacing, optionally with a custom icon
sealed class AlertVariant(val iconSpacing: Float) {
    class FilledVariant : AlertVariant(ChipDimens.smallSpacing) {
        companion object {
            /**
             * One shared instance, used as AlertModel's default variant; it holds no per-alert
             * state.
             */
            val instance: FilledVariant = FilledVariant()
        }
    }
    class CustomVariant(val icon: Painter) : AlertVariant(ChipDimens.largeSpacing)
}
