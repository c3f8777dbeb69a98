/*
 * Adapts a three-argument tracking callback onto trackViewItemList. It reorders the arguments so
 * the item maps come first and spreads the pairs as trailing varargs.
 */
package app.cart.ui6

import analytics.CommonPropertyModel
import app.cart.presentation.CartAnalyticsViewModel
import java.util.HashMap

internal class DeliveryOrderUpdater constructor(private val viewModel: CartAnalyticsViewModel) : (Array<Pair<String, Any>>, CommonPropertyModel, Array<HashMap<String, Any>>) -> Unit {
    override fun invoke(p1: Array<Pair<String, Any>>, p2: CommonPropertyModel, p3: Array<HashMap<String, Any>>) {
        viewModel.trackViewItemList(p3, p2, *p1)
    }

}
