/*
 * Groups a sheet's type and title with its form fields, which default to an empty persistent list.
 */
package app.ui.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SheetContent(
    val type: String = "",
    val title: String = "",
    val fields: ImmutableList<FormField> = persistentListOf()
)
