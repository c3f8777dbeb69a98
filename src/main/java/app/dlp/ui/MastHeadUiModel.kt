/*
 * Pairs an optional masthead layout with the images it shows.
 */
package app.dlp.ui

import kotlinx.collections.immutable.ImmutableList

/**
 * Neither property has a default, so callers must supply both, and layout may be null.
 */
data class MastHeadUiModel(
    val layout: MastHeadLayout?,
    val images: ImmutableList<MastHeadImageUiModel>
) : DataModel() {
}
