/*
 * Holds a row of category tabs together with the tab that starts selected.
 */
package app.dlp.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The index is never checked against tabs, so the default of 0 stands even when the list is empty.
 */
data class ProductTabbingUiModel(
    val initialTabIndex: Int = 0,
    val tabs: ImmutableList<CategoryItem> = persistentListOf()
) : DataModel()
