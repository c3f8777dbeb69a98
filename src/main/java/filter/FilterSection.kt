/*
 * A labelled filter group that splits its chips into main and secondary lists. withContent swaps
 * both lists but keeps the count, input type, label and parameter name.
 */
package filter

data class FilterSection(
    val mainContent: List<FilterChip> = emptyList(),
    val secondaryContent: List<FilterChip> = emptyList(),
    val count: Int = 0,
    val filterInputType: String = "",
    val filterLabel: String = "",
    val paramName: String = ""
) {
    fun withContent(mainContent: List<FilterChip>, secondaryContent: List<FilterChip>) =
        copy(mainContent = mainContent, secondaryContent = secondaryContent)

    override fun toString() = filterLabel
}
