/*
 * A DataModel pairing an optional layout with an immutable image list.
 */
package app.dlp.ui

data class BannerUiModel(
    val layout: BannerLayout?,
    val images: kotlinx.collections.immutable.ImmutableList<BannerImageUiModel>
) : DataModel()
