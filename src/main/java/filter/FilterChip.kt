/*
 * An immutable filter chip that shows its name as SelectableItem text. Selection changes return a
 * copy.
 */
package filter

data class FilterChip(
    val id: Int,
    val iconUrl: String,
    val name: String,
    val paramValue: String,
    val selected: Boolean
) : SelectableItem {
    override val text: String get() = name
    override val isSelected: Boolean get() = selected

    fun withSelected(selected: Boolean) = copy(selected = selected)

    companion object {
        // Static-style form that delegates to the instance withSelected.
        fun withSelected(chip: FilterChip, isSelected: Boolean) = chip.withSelected(isSelected)
    }

    override fun toString() = name
}
