/*
 * Adapts a three-argument callback to the tracker's trackViewItemList by reordering the arguments
 * so the items array comes first.
 */
package app.cart.ui3

import analytics.CommonPropertyModel
import app.cart.presentation.CartAnalyticsViewModel
import java.util.HashMap

class CartUpdateLambda(private val tracker: CartAnalyticsViewModel) : Function3<Array<Pair<String, Any>>, CommonPropertyModel, Array<HashMap<String, Any>>, Unit> {
    override fun invoke(other: Array<Pair<String, Any>>, data: CommonPropertyModel, items: Array<HashMap<String, Any>>) {
        // The spread operator passes each extra key-value pair as a separate vararg.
        tracker.trackViewItemList(items, data, *other)
    }
}
