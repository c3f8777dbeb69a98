/*
 * Renders one lazy-list row per entry of orderItems. The position argument picks the entry, and
 * BottomCart gets it together with an ItemClickRef built from the view model and order settings.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.cart.model.PwpNotProcessed
import app.cart.presentation.SuperCartViewModel
import app.cart.ui3.BottomCart
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel

internal class DeliveryOrderItemRenderer constructor(private val orderItems: List<PwpNotProcessed>, private val orderSettingState: SuperCartViewModel, private val orderSettingModel: OrderSettingDataModel) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // A position outside orderItems throws, and the first BottomCart argument is always null.
        BottomCart(null, orderItems[p2], ItemClickRef(orderSettingState, orderSettingModel))
    }

}
