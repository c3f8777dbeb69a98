/*
 * Renders one address row in a lazy list. The list's item factory calls it with an index, and it
 * looks up that address and passes it, with the click callback, to AddressItem.
 */
package app.address3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

class AddressItemContent(
    private val selectedIndex: Int,
    private val addresses: List<CustomerAddressDataModel>,
    private val onAddressClick: (AddressEvent) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = addresses[index]
        AddressItem(
            index = index,
            model = item,
            onEvent = onAddressClick,
        )
    }
}
