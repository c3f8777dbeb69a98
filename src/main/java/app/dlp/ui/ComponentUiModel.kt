/*
 * Wraps a DataModel with an integer id and a type string.
 */
package app.dlp.ui

data class ComponentUiModel(
    val data: DataModel,
    val id: Int,
    val type: String
)
