/*
 * Holds a list of names paired with an isExclude flag, empty and false by default.
 */
package app.ui.model

data class RulesUiModel(
    val names: List<String> = emptyList(),
    val isExclude: Boolean = false,
)
