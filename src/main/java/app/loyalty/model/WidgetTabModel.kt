/*
 * Describes one campaign tab of the widget, wrapping its content item with the campaign's timing,
 * status and selection. With all defaults, WidgetTabModel() is an empty tab.
 */
package app.loyalty.model

data class WidgetTabModel(
    val isFullDay: Boolean = false,
    val title: String = "",
    val details: WidgetTabContentModel = WidgetTabContentModel(),
    val backgroundUrl: String = "",
    val campaignId: Int = 0,
    val campaignName: String = "",
    val startAt: Long = 0L,
    val endAt: Long = 0L,
    val selected: Boolean = false,
    val status: String = "",
    val remainingTime: Long = 0L
)
