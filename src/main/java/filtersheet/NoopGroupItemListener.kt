/*
 * Ignores every call and serves as FilterGroupSection's default item toggle callback.
 */
package filtersheet

import filter.FilterSection
import filter.SelectableItem

object NoopGroupItemListener : (FilterSection?, Boolean, SelectableItem) -> Unit {
    override fun invoke(f: FilterSection?, b: Boolean, s: SelectableItem) {
    }
}
