/*
 * Builds list keys as index, underscore, count; index 2 with count 5 gives "2_5".
 */
package filtersheet

import filter.FilterSection

object ItemKeyJoiner : (Int, FilterSection) -> Any {
    override fun invoke(
        index: Int,
        item: FilterSection,
    ): String {
        return "${index}_${item.count}"
    }
}
