/*
 * Fills a lazy list with delivery options. The list returned by c_2.x sets the row count and
 * supplies each row's model. The untouched items list is passed on only to count rows for
 * dividers.
 */
package app.cart.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import vb0.c_2

class DeliveryListContent(
    private val items: List<DeliveryListItemModel>,
    private val onSelect: (DeliveryListItemModel) -> Unit,
    private val selectedState: MutableState<DeliveryListItemModel>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val keys = c_2.x(items)
        // A null key makes Compose key rows by position, and the contentType lambda returns null
        // for every index.
        lazyListScope.items(
            count = keys.size,
            key = null,
            contentType = LazyColumnKeyProvider(keys),
            itemContent = DeliveryItemContent(keys, items, onSelect, selectedState),
        )
    }
}
