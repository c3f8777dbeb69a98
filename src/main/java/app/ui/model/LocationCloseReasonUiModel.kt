/*
 * Holds a close reason's title and content text, both empty by default.
 */
package app.ui.model

data class LocationCloseReasonUiModel(
    val reasonTitle: String = "",
    val reasonContent: String = "",
)
