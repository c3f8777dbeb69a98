package app.alert

import o1.c_2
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
    class CustomVariant(val icon: c_2) : AlertVariant(ChipDimens.largeSpacing)
}
