/*
 * One banner image, with defaults of -1, zero or an empty string for each field.
 */
package app.dlp.ui

data class BannerImageUiModel(
    val imageId: Int = -1,
    val title: String = "",
    val layout: String = "",
    val url: String = "",
    val targetUrl: String = "",
    val placeholder: Int = -1,
    val width: Int = 0,
    val height: Int = 0
)
