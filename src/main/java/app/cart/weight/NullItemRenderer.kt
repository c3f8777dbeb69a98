package app.cart.weight

import app.activitysheet.PwpContent
import kotlinx.collections.immutable.ImmutableList

internal class NullItemRenderer(
    private val items: ImmutableList<PwpContent>,
) : (Int) -> Any? {
    // No content type is used; the item is only looked up.
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, before null is returned.
        items.get(index)
        return null
    }
}
