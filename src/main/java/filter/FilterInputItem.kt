/*
 * An immutable filter input entry whose name becomes the SelectableItem text. Every field has an
 * empty or zero default, so FilterInputItem() builds a blank, unselected placeholder.
 */
package filter

data class FilterInputItem(
    val id: Int = 0,
    val iconUrl: String = "",
    val name: String = "",
    val paramName: String = "",
    val paramValue: String = "",
    val order: Int = 0,
    val filterInputType: String = "",
    val selected: Boolean = false
) : SelectableItem {
    override val text: String get() = name
    override val isSelected: Boolean get() = selected

    /**
     * Returns a copy, leaving the original unchanged.
     */
    fun withSelected(selected: Boolean) = copy(selected = selected)

    companion object {
        fun withSelected(item: FilterInputItem, isSelected: Boolean) = item.withSelected(isSelected)
    }

    override fun toString() = name
}
