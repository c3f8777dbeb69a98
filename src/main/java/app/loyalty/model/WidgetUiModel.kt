/*
 * Describes a loyalty widget by title and type, wrapping its detail content.
 */
package app.loyalty.model

data class WidgetUiModel(
    val title: String = "",
    val type: String = "",
    val content: WidgetUiDetail = WidgetUiDetail()
)
