/*
 * Fills a lazy list from the address state. Loading adds one placeholder item drawn by a shared
 * singleton. Success adds one row per address, each built by AddressItemContent from the same list
 * and click callback.
 */
package app.address3

import androidx.compose.foundation.lazy.LazyListScope
import com.fendavel.shop.feature.galdatro.module.address.AddressState

class AddressListContent(
    private val addressState: AddressState,
    private val onAddressClick: (AddressEvent) -> Unit,
    private val selectedIndex: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        when (addressState) {
            is AddressState.Loading -> {
                lazyListScope.item(
                    content = AddressListSingletons.addressItemLambda,
                )
            }

            is AddressState.Success -> {
                val addresses = addressState.customerAddressDataModel

                // The count and the indexes both come from the same list, so every index
                // AddressItemContent receives is in range; an empty list adds no rows.
                lazyListScope.items(
                    count = addresses.size,
                    contentType = ListItemAccessor(addresses),
                    itemContent = AddressItemContent(
                        selectedIndex,
                        addresses,
                        onAddressClick,
                    ),
                )
            }

            is AddressState.Fail -> {
            }
        }
    }
}
