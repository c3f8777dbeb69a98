/*
 * Border widths for alerts: the default uses the chip border width, and custom uses zero.
 */
package app.carousel

import theme.ChipDimens

sealed class AlertVariants (val borderWidth : Float) {

    object DefaultAlertVariants : AlertVariants(ChipDimens.borderWidth)
    class CustomAlertVariants : AlertVariants(0f)
}
