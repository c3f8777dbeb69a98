/*
 * Groups category options into a full list and two display lists.
 */
package app.filter

import app.product.ui.SelectableOption

data class CategoryInfoModel(
    val allContent: List<SelectableOption> = emptyList(),
    val mainContent: List<SelectableOption> = emptyList(),
    val secondaryContent: List<SelectableOption> = emptyList()
)
