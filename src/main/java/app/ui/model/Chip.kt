package app.ui.model

import kotlinx.collections.immutable.ImmutableList
import app.collections.emptyImmutableList

/**
 * One label can carry several values; the values default to an empty immutable list.
 */
data class Chip(
    val label: String = "",
    val values: ImmutableList<String> = emptyImmutableList(),
)
