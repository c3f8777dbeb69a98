/*
 * Holds an article's title and description as a DataModel variant.
 */
package app.dlp.ui

data class ArticleUiModel(
    val title: String,
    val description: String
) : DataModel()
