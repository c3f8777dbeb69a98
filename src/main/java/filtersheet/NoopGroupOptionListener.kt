/*
 * Ignores every call and serves as FilterSheetContent's default group toggle callback.
 */
package filtersheet

import filter.FilterChip
import filter.FilterSection

object NoopGroupOptionListener : (FilterSection, FilterChip, Boolean) -> Unit {
    override fun invoke(f: FilterSection, s: FilterChip, b: Boolean) {

    }
}
