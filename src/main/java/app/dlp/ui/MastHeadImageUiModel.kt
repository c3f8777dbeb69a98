/*
 * Describes one masthead image and where it links to.
 */
package app.dlp.ui

/**
 * The layout here is a plain string, unlike MastHeadUiModel's enum. Placeholder defaults to -1.
 */
data class MastHeadImageUiModel(
    val imageId: Int,
    val title: String?,
    val layout: String,
    val url: String?,
    val targetUrl: String?,
    val placeholder: Int = -1
)
