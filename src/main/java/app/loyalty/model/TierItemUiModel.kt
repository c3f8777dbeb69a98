/*
 * Describes one tier tab: its position, its key, its label and whether it is selected.
 */
package app.loyalty.model

data class TierItemUiModel(
    val index: Int = 0,
    val key: String = "",
    val name: String = "",
    val selected: Boolean = false
)
