/*
 * Holds the main and secondary sort options. Both lists are empty by default.
 */
package filter

data class SortInfo(
    val mainContent: List<SortOption> = emptyList(),
    val secondaryContent: List<SortOption> = emptyList()
) {
    /**
     * The printed name reads "SortInfoModel", not the class name.
     */
    override fun toString() = "SortInfoModel(mainContent=$mainContent, secondaryContent=$secondaryContent)"
}
