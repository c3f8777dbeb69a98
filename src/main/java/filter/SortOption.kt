/*
 * An immutable sort choice whose label becomes the SelectableItem text. Unlike the chip and input
 * item, it has no companion form of withSelected.
 */
package filter

data class SortOption(
    val id: Int = 0,
    val iconUrl: String = "",
    val sortLabel: String = "",
    val paramName: String = "",
    val paramValue: String = "",
    val order: Int = 0,
    val selected: Boolean = false
) : SelectableItem {
    override val text: String get() = sortLabel
    override val isSelected: Boolean get() = selected

    fun withSelected(selected: Boolean) = copy(selected = selected)

    override fun toString() = sortLabel
}
