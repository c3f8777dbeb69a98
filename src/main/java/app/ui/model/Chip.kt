/*
 * Pairs a label with an immutable list of string values, both empty by default.
 */
package app.ui.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class Chip(
    val label: String = "",
    val values: ImmutableList<String> = persistentListOf(),
)
