/*
 * Five widget kinds, with ordinals running zero to four in declaration order.
 */
package widget.type

enum class WidgetType {
    WIDGET_TIERING,
    WIDGET_SPECIAL,
    WIDGET_BACKGROUND,
    WIDGET_VOUCHER,
    WIDGET_MEGATAB
}
