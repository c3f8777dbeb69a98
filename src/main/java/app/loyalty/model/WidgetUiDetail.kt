/*
 * Content of one loyalty widget: entries, background URL, tabs and per-tab content, all empty by
 * default.
 */
package app.loyalty.model

import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem

data class WidgetUiDetail (
    val entries: List<WidgetEntriesItem> = emptyList(),
    val backgroundUrl: String = "",
    val tabs: List<WidgetTabModel> = emptyList(),
    val tabDetail: List<WidgetTabContentModel> = emptyList()
)
