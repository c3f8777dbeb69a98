/*
 * Wraps an ordered list of component models.
 */
package app.dlp.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The list is nullable with an empty default, so null and empty are two separate states.
 */
data class ListComponentUiModel(
    val componentUiModels: ImmutableList<ComponentUiModel>? = persistentListOf(),
)
